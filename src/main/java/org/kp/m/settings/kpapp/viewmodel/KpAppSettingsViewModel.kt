/*
 * Holds the app settings screen state and applies screenshot toggle changes. The init block builds
 * the first state only when the session has a locale. That state holds the full language name and
 * the stored screenshot preference, and the screen view is recorded then too.
 * onEnableScreenShotChanged saves the choice in the session manager and copies the state with the
 * new flag. It then emits a one-shot toggle event marked as non-prod whenever the build is not the
 * release variant.
 */
package org.kp.m.settings.kpapp.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.getFullLanguageOrDefaultFromIdentifier
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.viewmodel.BaseViewModel2

class KpAppSettingsViewModel(
    private val sessionManager: UserSessionManager,
    analyticsManager: AnalyticsManager2,
    private val buildConfiguration: BuildConfiguration
) :
    BaseViewModel2<KpAppSettingsViewState, KpAppSettingsAction>() {

    init {
        sessionManager.currentSessionLocale?.let {
            mutableViewState.value = KpAppSettingsViewState(
                currentLanguage =
                getFullLanguageOrDefaultFromIdentifier(
                    it.language
                ),
                areScreenShotsEnabled = sessionManager.areScreenShotsEnabled()
            )
            analyticsManager.recordScreenView(
                "Language",
                hashMapOf("page_category_primaryCategory" to "Settings")
            )
        }
    }

    fun onEnableScreenShotChanged(enabled: Boolean) {
        // With no initial state, because the session had no locale, the toggle does nothing at
        // all, and the choice is not even saved.
        mutableViewState.value?.let {
            sessionManager.setScreenShotEnabled(enabled)
            mutableViewState.value = it.copy(
                areScreenShotsEnabled = enabled
            )
            mutableViewEvents.value = SingleEvent(
                KpAppSettingsAction.ToggleEnableScreenShots(isNonProdBuild = buildConfiguration.isRunningReleaseVariant().not())
            )
        }
    }
}
