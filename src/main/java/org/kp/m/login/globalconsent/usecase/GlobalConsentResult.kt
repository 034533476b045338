/*
 * Results the consent use case returns after each step: load the next prompt with its URL, title
 * and type, finish with a destination, or finish with nothing.
 */
package org.kp.m.login.globalconsent.usecase

import org.kp.m.core.textresource.TextResource
import org.kp.app.navigation.NavigationDestination
import org.kp.m.session.usecase.PromptType

sealed class GlobalConsentResult {
    data class LoadNextGcPrompt(
        val promptUrl: String,
        val title: TextResource,
        val promptType: PromptType
    ) : GlobalConsentResult()

    data class GlobalConsentFinished(
        val navigateToKey: NavigationDestination
    ) : GlobalConsentResult()

    object GlobalConsentEmpty : GlobalConsentResult()
}
