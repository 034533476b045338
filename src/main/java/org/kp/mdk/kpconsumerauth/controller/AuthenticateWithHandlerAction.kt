/*
 * Opens the native sign-in screen as a no-argument action after storing the session handler and
 * clearing any intent to enroll in biometrics. It then logs two view events: the sign-in view,
 * suffixed "_ADA" when TalkBack is on, and the reported Chrome version.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.kpconsumerauth.util.StringUtils

internal class AuthenticateWithHandlerAction(private val handler: OAuthSessionHandler) : () -> Unit {
    override fun invoke() {
        SessionController.oAuthHandler = handler
        // Cleared so that this plain sign-in starts with no pending biometric enrollment.
        SessionController.userIntendsToEnrollInBiometrics = false
        SessionController.showNativeSignIn()

        DaggerWrapper.getComponent(SessionController.mContext).libUtil.createAnalyticsEntry(
            SessionController.mContext,
            "FrontDoor Sign-In",
            if (AccessibilityUtil.isTalkbackEnabled(SessionController.mContext)) "_ADA" else null,
            KPAnalytics.EventType.VIEW
        )

        DaggerWrapper.getComponent(SessionController.mContext).libUtil.createAnalyticsEntry(
            SessionController.mContext,
            "Reported Chrome version: ",
            StringUtils.getChromeVersion(SessionController.mContext),
            KPAnalytics.EventType.VIEW
        )
    }
}
