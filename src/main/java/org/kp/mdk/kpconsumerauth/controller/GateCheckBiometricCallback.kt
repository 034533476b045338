/*
 * Wraps a biometric prompt callback so each outcome first updates shared session state and then
 * goes to an optional caller callback. When enrolling, the outcome sets the saved opt-in flag: an
 * error or a failed attempt stores false, and success stores true. Error and success both finish
 * the session activity. A failed attempt leaves the prompt's activity open and sends a failed-scan
 * audit log.
 */
package org.kp.mdk.kpconsumerauth.controller

import androidx.biometric.BiometricPrompt
import org.kp.mdk.kpconsumerauth.model.AuditLog
import org.kp.mdk.kpconsumerauth.ui.ProgressHandler

class GateCheckBiometricCallback (private val isEnrolling: Boolean, private val callback: BiometricPrompt.AuthenticationCallback?): BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        if(isEnrolling) {
            SessionController.getPreferenceController(SessionController.mContext).saveBiometricOptIn(false) // biometricOptIn false
        }
        // Both event handler calls are skipped when no handler is set, and the prompt-closing
        // notice comes before the cancellation with its error code.
        SessionController.mEventHandler.let {
            it?.willFinishDisplayingBiometricPrompt()
            it?.biometricPromptCancelled(errorCode)
        }

        ProgressHandler.hideProgressBar()
        // activity is lateinit; finish it only once it has been set
        runCatching { SessionController.activity }.getOrNull()?.finish()
        // The caller's callback runs last, after the progress bar is hidden and the activity is
        // finished.
        callback?.onAuthenticationError(errorCode, errString)
    }

    override fun onAuthenticationFailed() {
        super.onAuthenticationFailed()
        if (isEnrolling) {
            SessionController.getPreferenceController(SessionController.mContext).saveBiometricOptIn(false) // biometricOptIn false
        }
        // On a failed attempt the caller is told first, then the event handler, then the audit
        // log.
        callback?.onAuthenticationFailed()
        SessionController.mEventHandler?.willFinishDisplayingBiometricPrompt()
        SessionController.getInitializedAuditLogHelper().sendAuditLog(SessionController.mContext, AuditLog.AuditLogType.FINGERPRINT_SCAN_FAILED)
    }
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        if(isEnrolling) {
            SessionController.getPreferenceController(SessionController.mContext).saveBiometricOptIn(true) // biometricOptIn true
        }
        SessionController.mEventHandler?.willFinishDisplayingBiometricPrompt()
        // On success the caller gets the result before the activity is finished.
        callback?.onAuthenticationSucceeded(result)
        // activity is lateinit; finish it only once it has been set
        runCatching { SessionController.activity }.getOrNull()?.finish()

    }
}
