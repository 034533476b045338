/*
 * Shows a biometric enrollment prompt on the host activity and records the user's answer in
 * preferences. The custom enroll text is set and the callback is registered before the gate check
 * runs, so the prompt has its text and a listener when it can appear. An error or cancellation
 * marks the user as previously signed in with opt-in false. A success creates a session and stores
 * opt-in true. Both outcomes finish the activity and resume the optional continuation, so a
 * suspended caller can continue.
 */
package org.kp.mdk.kpconsumerauth.controller

import androidx.biometric.BiometricPrompt
import kotlinx.coroutines.CancellableContinuation
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.ui.FragmentHostActivity
import kotlin.coroutines.resume

internal suspend fun showEnrollInBiometricDialogBody(cancellableContinuation: CancellableContinuation<Unit>?) {
    SessionController.activity = SessionController.startActivity() as FragmentHostActivity

    SessionController.run {
        mEventHandler?.willDisplayBiometricPrompt()
        biometricsWrapper.setBiometricPromptEnrollCustomText(
                mContext.getString(R.string.kpca_biometrics_enroll_title),
                mContext.getString(R.string.kpca_biometrics_enroll_message))
        biometricsWrapper.initBiometric(true, activity, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                mEventHandler?.willFinishDisplayingBiometricPrompt()
                mEventHandler?.biometricPromptCancelled(errorCode)
                getPreferenceController(mContext).setOauthUserPreviouslySignedIn(true)
                getPreferenceController(mContext).saveBiometricOptIn(false)
                activity.finish()
                // A null continuation means no caller is waiting, so the resume is skipped.
                cancellableContinuation?.resume(Unit)
            }

            // A failed attempt only notifies the handler; the continuation stays suspended until
            // an error or a success.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                mEventHandler?.willFinishDisplayingBiometricPrompt()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                mEventHandler?.willFinishDisplayingBiometricPrompt()
                activity.finish()
                // Builds the session from the current SessionController session before the opt-in
                // flags are saved.
                handleFPAuthSessionCreation(session)
                getPreferenceController(mContext).setOauthUserPreviouslySignedIn(true)
                getPreferenceController(mContext).saveBiometricOptIn(true)
                cancellableContinuation?.resume(Unit)
            }
        })
        biometricsWrapper.biometricGateCheck()
    }
}
