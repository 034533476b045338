/*
 * Runs biometric sign-in as a no-argument action: it stores the session handler on the shared
 * SessionController, starts biometric authentication, then logs a view event with an "_ADA" suffix
 * when accessibility is on.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil

internal class AuthenticateWithBiometricsAction(private val handler: OAuthSessionHandler) : () -> Unit {
    override fun invoke() {
        // The handler is stored before resolving, so it is already in place when the resolve call
        // runs.
        SessionController.oAuthHandler = handler
        SessionController.resolveOauthAuthenticateWithBiometrics()

        DaggerWrapper.getComponent(SessionController.mContext).libUtil.createAnalyticsEntry(
            SessionController.mContext,
            "FrontDoor Biometric Sign-In ",
            if (AccessibilityUtil.isAccessibilityEnabled(SessionController.mContext)) "_ADA" else null,
            KPAnalytics.EventType.VIEW
        )
    }
}
