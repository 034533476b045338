/*
 * Reports whether fingerprint login can be offered. It requires all three of a device-owner check
 * over the session and app settings, the settings module's fingerprint feature flag, and the
 * fingerprint availability check.
 */
package org.kp.m.settings.accountsecurity.repository.local

import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.isUserDeviceOwner
import org.kp.m.commons.FingerprintAvailability
import org.kp.m.commons.SessionManager
import org.kp.m.settings.SettingsModule
import org.kp.mdk.log.KaiserDeviceLog

class FingerprintLocalRepositoryImpl(
    private val settingsManager: AppSettingsStore,
    private val sessionManager: SessionManager,
    private val securityManager: FingerprintAvailability,
    private val kaiserDeviceLog: KaiserDeviceLog) : FingerprintLocalSource {


    /**
     * The && chain short-circuits from left to right, so the feature flag and canLaunchFingerPrint
     * run only when every earlier check passes. Reordering the checks changes which of these calls
     * are made.
     */
    override fun isFingerprintFeatureSupported(): Boolean =
        isUserDeviceOwner(sessionManager, settingsManager) &&
                SettingsModule.instance.isFingerPrintFeatureEnabled(kaiserDeviceLog) &&
                securityManager.canLaunchFingerPrint()
}
