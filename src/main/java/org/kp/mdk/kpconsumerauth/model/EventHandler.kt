package org.kp.mdk.kpconsumerauth.model

import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.model.error.AuthError

/**
 * Specifies a client UX contract intended to handle a wide range of authentication-related
 * UX events.
 */
interface EventHandler {


    /**
     * Indicates that the [Session] has been updated.
     * @param session A [Session] of type [Session].
     */
    fun didUpdateSession(session: Session)

    /**
     * Indicates that a user ID of type [String] has been found.
     */
    fun didFindUserID(userID: String)


    /**
     * Indicates that the front door screen has appeared.
     */
    fun frontDoorDidAppear()

    /**
     * Indicates that the biometric screen has been launched
     */
    fun willDisplayBiometricPrompt()

    /**
     * Indicates that the biometric screen has been cancelled/ dismissed
     */
    fun willFinishDisplayingBiometricPrompt()

    /**
     * Indicates that the interrupt of type [AuthInterrupt] has been launched
     */
    fun willDisplayInterrupt(interrupt: AuthInterrupt)

    /**
     * Indicates that the interrupt of type [AuthInterrupt] has been cancelled/ dismissed
     */
    fun willFinishDisplayingInterrupt()

    /**
     * Notifies that the biometric dialog is cancelled
     */
    fun biometricPromptCancelled(errorCode: Int) {
        "Biometric Prompt Cancelled with error code: $errorCode"
    }

    /**
     * Indicates that the error modal of type [AuthError] has been launched
     */
    fun willDisplayError(error: AuthError)

    /**
     * Indicates that the error modal of type [AuthError] has been cancelled/ dismissed
     */
    fun willFinishDisplayingError()

    /**
     * Checks the given access token and returns whether it passes.
     */
    suspend fun accessTokenLocationCheck(accessToken: String): Boolean

    /**
     * Returns whether sign in should be allowed.
     */
    suspend fun shouldAllowSignIn(): Boolean


    /**
     * This hook and the three below have empty default bodies. Implementers override only the ones
     * they need, and skipping one does nothing.
     */
    fun onNotReadyToAddBiometricsGateCheck() { }

    /**
     * Default does nothing; override to react to the contact-us redirect.
     */
    fun shouldCallSignInHelpNumberForContactUsRedirect() { }

    /**
     * Default does nothing, so the registration sign-in flow is left as is.
     */
    fun overrideRegistrationSignInFlowBehavior(){ }

    /**
     * Default does nothing when the user picks password from the biometric error dialog.
     */
    fun biometricAuthErrorDialogUserRequestsUsePassWord(){}

}
