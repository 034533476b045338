/*
 * Lists the one-off actions the account-security screen can receive. Every action is a singleton
 * object except LaunchFingerprintLoginDisableDialog, which carries the switch state that triggered
 * it.
 */
package org.kp.m.settings.accountsecurity.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class AccountSecurityAction : ViewModelMarker {
    object ResetFingerprintState : AccountSecurityAction()
    object NavigateToChangePassword : AccountSecurityAction()
    object ShowUserIdInfo : AccountSecurityAction()
    object NavigateToDeleteAccount : AccountSecurityAction()
    object DisableFingerprintLogin : AccountSecurityAction()
    object EnableFingerprintLogin : AccountSecurityAction()
    object ConfirmAccountDeactivation : AccountSecurityAction()
    object ShowDeactivateDialog : AccountSecurityAction()
    data class LaunchFingerprintLoginDisableDialog(val biometricLoginToggleEnabled: Boolean) : AccountSecurityAction()
}
