package org.kp.app.navigation

import android.net.Uri
import android.os.Parcelable
import java.util.ArrayList

/**
 * Sealed, so an exhaustive `when` over destinations must name every subtype, and adding one breaks
 * such `when`s until they handle it.
 */
sealed class NavigationDestination {

    // simple destinations
    sealed class SimpleDestination : NavigationDestination() {
        object BasicHomeScreen : SimpleDestination()
        object AppointmentsTab : SimpleDestination()
        object SettingsDestination : SimpleDestination()
        object HelpDestination : SimpleDestination()
        object BasicAboutScreen : SimpleDestination()
    }

    // action destinations
    sealed class ActionDestination : NavigationDestination() {
        object ActionDestinationA : ActionDestination()
        object ActionDestinationB : ActionDestination()
        object ActionDestinationC : ActionDestination()
        object AccountNav : ActionDestination()
        object ActionDestinationE : ActionDestination()
    }

    sealed class ActionDestination2 : NavigationDestination() {
        object AuthLoginDestination : ActionDestination2()
    }

    sealed class ChatRoute : NavigationDestination() {
        /**
         * relId may be null when passed explicitly, but it defaults to "" when omitted, so readers
         * must handle both null and empty.
         */
        data class Chat(val relId: String? = "") : ChatRoute()
        /**
         * Unlike Chat, relId here is never null, and an omitted entry type becomes NotDefined.
         */
        data class ChatProxyPicker(val screenTitle: String, val chatWithKPEntryTypes: ChatWithKPEntryTypes = ChatWithKPEntryTypes.NotDefined, val relId: String = "") : ChatRoute()
        data class ClickToChat(val chatWithKPEntryTypes: ChatWithKPEntryTypes, val relId: String) : ChatRoute()
        object ChatDisabled : ChatRoute()
        data class EnlargeImageView(val imageUri: Uri, val isFromUser: Boolean, val fileName: String, val fileId: String?) : ChatRoute()
        data class LanguageHelp(val languageHelpContent: String, val languageHelpHyperLink: String, val languageHelpEndPoint: String, val languageHelpTitle: String) : ChatRoute()
        object ChatHome : ChatRoute()
        data class QuestionaryPage(val routing: MemberChatRouting, val chatWithKPEntryTypes: ChatWithKPEntryTypes, val questionnaireList: ArrayList<Parcelable>?, val screenTitle: String, val footerText: String, val relId: String, val languageHelpContent: String, val languageHelpEndPoint: String, val languageHelpHyperLink: String) : ChatRoute()

        /**
         * This empty companion lets extension functions be declared as ChatRoute.something.
         */
        companion object
    }
}
