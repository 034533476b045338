/*
 * Defines the single-use events the global consent view model sends to its screen: go to a
 * destination, load a prompt page, confirm keep-alive, exit, or finish.
 */
package org.kp.m.login.globalconsent.viewmodel

import org.kp.m.core.textresource.TextResource
import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.app.navigation.NavigationDestination
import org.kp.m.session.usecase.PromptType

sealed class GlobalConsentResult : ViewModelMarker {
    data class GlobalConsentNavigationResult(val navigateToKey: NavigationDestination) : GlobalConsentResult()
    data class GlobalConsentPromptLoad(val promptUrl: String, val title: TextResource, val promptType: PromptType) :
        GlobalConsentResult()

    object KeepAliveSuccessResult : GlobalConsentResult()
    object ExitResult : GlobalConsentResult()
    /**
     * Sent when the use case reports that there are no prompts to show.
     */
    object CompleteResult : GlobalConsentResult()
}
