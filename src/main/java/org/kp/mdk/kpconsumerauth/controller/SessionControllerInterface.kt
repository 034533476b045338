package org.kp.mdk.kpconsumerauth.controller

import android.content.Context
import androidx.annotation.RawRes
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.io.Serializable
import org.kp.mdk.kpconsumerauth.model.Alert
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.EventHandler
import org.kp.mdk.kpconsumerauth.model.FrontDoorConfig
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo
import org.kp.mdk.kpconsumerauth.model.OAuthRefreshHandler
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.model.SignOutHandler
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.ui.OnUserIDFoundListener

/**
 * Serializable, so an implementation can be stored in a Bundle or passed as an Intent extra.
 */
interface SessionControllerInterface : Serializable {


    /**
     * @param frontDoorConfig Feed configuration defining data source.
     */
    fun showFrontDoor(frontDoorConfig: FrontDoorConfig)

    /**
     * @param frontDoorConfig Feed configuration defining data source.
     */
    fun showFrontDoorWithClearStack(frontDoorConfig: FrontDoorConfig)

    fun updateFrontDoorAlertBanners(shouldDisplay: Boolean?, alertList: List<Alert>?)

    fun updateFrontDoorAlertBanner(shouldDisplay: Boolean?, alert: Alert?)

    /**
     * Returns the SessionController, which updateEnvironment also hands back after rerunning
     * initialization.
     */
    fun initialize(
        context: Context,
        environmentConfig: EnvironmentConfig,
        clientInfo: ClientInfo?,
        oauthClientInfo: OAuthClientInfo?,
        eventHandler: EventHandler?
    ): SessionController

    fun rememberMe(userId: String)

    /**
     * Sign-out audits only when a user is signed in, then revokes the refresh token and clears
     * stored sessions.
     */
    fun signOut(signOutHandler: SignOutHandler)
    fun authenticateWithBiometrics(sessionHandler: OAuthSessionHandler)
    fun sessionSignOut(signOutHandler: SignOutHandler)

    /**
     * Performs an authentication refresh.
     * @param refreshHandler receives the result of the refresh.
     */
    fun refreshAuthentication(refreshHandler: OAuthRefreshHandler)

    /**
     * Shows an error dialog for the given authentication error.
     *
     * @param error an authentication error.
     */
    fun showErrorDialog(error: AuthError, activity: AppCompatActivity? = null)

    /**
     * @param context The activity or application context.
     */
    fun isBiometricsReadyToUse(context: Context): Boolean

    /**
     * Returns whether the biometric hardware feature is available.
     *
     * @param context The activity or application context.
     */
    fun isBiometricHardwareAvailable(context: Context): Boolean

    fun biometricOptIn(callback: BiometricPrompt.AuthenticationCallback, activity: FragmentActivity?)

    fun biometricOptOut()

    fun showDialog(dialogFragment: DialogFragment)

    fun showDialog(title: String,message: String)

    /**
     * Swaps in the new environment and reinitializes with the stored context, client info and
     * event handler.
     */
    fun updateEnvironment(env: EnvironmentConfig): SessionController

    fun showDeveloperScreen()

    fun showPrivacyPolicyWebView(context: Context)

    fun showEnvPickerScreen(@RawRes resourceId: Int)



    /**
     * The callback is set on the sign-in help fragment before it is pushed under the "HELP" tag.
     */
    fun showSignInHelpView(userIDFoundCallback: OnUserIDFoundListener)

    fun showTermsAndConditionsWebView()

    fun showRegistrationWebView()

    fun authenticate(sessionHandler: OAuthSessionHandler)

    fun isReadyToGateCheckWithBiometrics(): Boolean
}
