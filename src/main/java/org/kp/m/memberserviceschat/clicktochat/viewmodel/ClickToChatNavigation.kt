/*
 * Enumerates the navigation and status events the click-to-chat view model can emit. Object cases
 * carry no data, while the two data classes carry the strings and lists their destination screen
 * shows.
 */
package org.kp.m.memberserviceschat.clicktochat.viewmodel

import org.kp.m.memberserviceschat.viewmodel.SubIntents
import org.kp.app.navigation.MemberChatRouting

sealed class ClickToChatNavigation {
    object ShowError : ClickToChatNavigation()
    object ShowLoading : ClickToChatNavigation()

    object NavigateToChat : ClickToChatNavigation()
    object NavigateToSupport : ClickToChatNavigation()

    object ReturnToPreviousScreen : ClickToChatNavigation()
    /**
     * Carries the selected intent's subcategories along with the title, footer, chat routing and
     * language-help content, link and endpoint for the next screen.
     */
    data class OpenSubCategoryScreen(
        val subCategoryList: List<SubIntents>,
        val actionBarTitle: String,
        val footerText: String,
        val chatRouting: MemberChatRouting,
        val languageHelpContent: String,
        val languageHelpEndPoint: String,
        val languageHelpHyperLink: String
    ) : ClickToChatNavigation()

    data class OpenLanguageHelp(
        val languageDescription: String,
        val languageHyperLink: String,
        val urlEndPoint: String,
        val languageHelpTitle: String
    ) : ClickToChatNavigation()
}
