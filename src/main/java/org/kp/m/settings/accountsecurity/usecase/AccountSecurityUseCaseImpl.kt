/*
 * Turns account-security screen inputs into decisions. Access levels for two-factor,
 * change-password and delete-account are reduced to booleans. The fingerprint switch is compared
 * with the session's enrollment state to pick an AccountSecurityAction or nothing. Enrollment is
 * read from SessionFacade on every call, so nothing is cached here.
 */
package org.kp.m.settings.accountsecurity.usecase

import androidx.fragment.app.FragmentActivity
import org.kp.m.settings.accountsecurity.repository.local.FingerprintLocalSource
import org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityAction
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.exhaustive
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.session.SessionFacade

class AccountSecurityUseCaseImpl(
    private val featureAccessManager: AccessLevelProvider,
    private val fingerprintLocalRepository: FingerprintLocalSource,
    private val loginWrapper: SessionFacade,
    private val kaiserDeviceLog: KaiserDeviceLog) : AccountSecurityUseCase {

    // Only reacts when the switch state differs from the current enrollment state
    override fun onFingerprintItemSwitchToggle(toggleState: Boolean) = when{
        // Example: if the switch is set on while the user is already enrolled, nothing changed, so
        // the result is null and no action follows.
        !hasFingerprintToggleChanged(toggleState) -> null
        else ->when{
                // This branch is reached only when the switch differs from enrollment, so not
                // being enrolled means the switch was turned on. Being enrolled means it was
                // turned off, so the dialog receives false.
                !hasUserEnrolledForFingerprint() -> AccountSecurityAction.EnableFingerprintLogin
                toggleState -> AccountSecurityAction.EnableFingerprintLogin
                else -> AccountSecurityAction.LaunchFingerprintLoginDisableDialog(toggleState)
            }.exhaustive
    }

    /**
     * Each access check is true only for GRANTED; any other level yields false.
     */
    override fun isTwoFAEnabled() = featureAccessManager.getAccessLevel(Feature.TWO_FA) == FeatureAccessLevel.GRANTED

    override fun isChangePasswordEnabled() = featureAccessManager.getAccessLevel(Feature.CHANGE_PASSWORD) == FeatureAccessLevel.GRANTED

    /**
     * Returns null when fingerprint login is unsupported and otherwise the current enrollment
     * state. Callers can therefore tell an unsupported feature apart from a switch that is off.
     */
    override fun shouldUpdateFingerprintLoginItem(): Boolean? {
        return when{
            !isFingerprintFeatureSupported() -> null
            else ->  hasUserEnrolledForFingerprint()
        }.exhaustive
    }

    fun hasUserEnrolledForFingerprint() =
            loginWrapper.hasUserEnrolledForFingerprint()

    private fun hasFingerprintToggleChanged(toggleState: Boolean) =
            (toggleState != hasUserEnrolledForFingerprint())

    override fun isDeleteAccountEnabled() = featureAccessManager.getAccessLevel(Feature.DELETE_ACCOUNT) == FeatureAccessLevel.GRANTED

    fun isFingerprintFeatureSupported() = fingerprintLocalRepository.isFingerprintFeatureSupported()

    /**
     * Starts opt-in only when not yet enrolled. The callback's result is logged at debug level and
     * not passed back to the caller.
     */
    override fun optInBiometrics(activity: FragmentActivity) {
        if (!loginWrapper.hasUserEnrolledForFingerprint()) {
            loginWrapper.optInBiometrics(activity

            ) {
                kaiserDeviceLog.d("Settings:DeleteAccountUseCaseImpl", "Biometrics enrolled = $it")
            }
        }
    }

    companion object
}
