/*
 * Decides how a biometric sign-in request goes on, using a flag the caller passes in. The event
 * handler, if set, can refuse sign-in, which revokes the refresh token and cancels the OAuth flow.
 * If a biometric gate check can't run yet, native sign-in is shown with enrollment marked as
 * intended. Otherwise the refresh token is either revalidated with biometrics or passed straight
 * to the success handler.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlin.jvm.internal.Ref
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.ui.ProgressHandler
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil

suspend fun SessionController.resolveOauthAuthenticateWithBiometricsBlock (shouldAllowSignIn : Ref.BooleanRef){
    val mEventHandler = mEventHandler
    if (mEventHandler != null) {
        // Without an event handler the flag keeps the value the caller gave it.
        shouldAllowSignIn.element = mEventHandler.shouldAllowSignIn()
    }
    if (!shouldAllowSignIn.element) {
        refreshTokenController.revokeRefreshToken(mContext, oauthRequestBuilder, oauthRequests)
        oAuthHandler.canceled()
        ProgressHandler.hideProgressBar()
        return
    }

    if (!isReadyToGateCheckWithBiometrics()) {
        // Not ready for a biometric gate check: offer biometrics and fall back to native sign-in
        ProgressHandler.hideProgressBar()
        userIntendsToEnrollInBiometrics = true
        showNativeSignIn()
        return
    }

    // mContext takes the value startActivity returns before the token calls below use it.
    mContext = startActivity()
    if (refreshTokenController.needsReValidation()) {
        refreshTokenController.refreshLastValidatedTimeWithBiometrics(mContext, activity, biometricAuthenticationHandler)
    } else {
        biometricAuthenticationHandler.success(retrieveRefreshToken())
        // activity is lateinit; finish it only once it has been set
        runCatching { activity }.getOrNull()?.finish()

        // The analytics entry gets the "_ADA" suffix only when accessibility is on, otherwise
        // null.
        DaggerWrapper.getComponent(mContext)
                .libUtil.createAnalyticsEntry(mContext, "FrontDoor Biometric Sign-In", if (AccessibilityUtil.isAccessibilityEnabled(mContext)) "_ADA" else null, KPAnalytics.EventType.VIEW)
    }

}
