/*
 * Decides whether to show the what's-new screen, based on the install type and the session user's
 * eligibility.
 */
package org.kp.m.commons.util

import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SettingsManagerImpl
import org.kp.m.commons.config.CommonConfig
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.domain.models.user.isCanUserAccessPEM
import org.kp.m.domain.models.user.isUserFormerMember

fun shouldDisplayWhatsNewScreen(settingsManager: AppSettingsStore): Boolean {
    val user = KpSessionManager.getInstance().user
    val appInstallType = settingsManager.appInstallType
    var shouldDisplayWhatNew = false
    // After an update the screen shows for any eligible user regardless of the shown flag. With
    // NONE it shows only until it has been shown once. Other install types never show it.
    if (appInstallType === SettingsManagerImpl.AppInstallType.APP_UPDATE) {
        shouldDisplayWhatNew = isEligibleUser(user)
    } else if (appInstallType === SettingsManagerImpl.AppInstallType.NONE) {
        if (!settingsManager.isWhatNewScreenShown) {
            shouldDisplayWhatNew = isEligibleUser(user)
        }
    }
    return shouldDisplayWhatNew
}

/**
 * A user is eligible only when none of the three checked statuses applies.
 */
private fun isEligibleUser(user: UserProfile2): Boolean {
    return !user.isCanUserAccessPEM() &&
            !user.isUserFormerMember() &&
            !CommonConfig.isUserNonMember(user)
}
