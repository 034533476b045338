/*
 * Handles a sign-in result. When an access token is present, it logs analytics, marks first
 * sign-in in preferences, stores a new OAuthSession on SessionController, notifies the handler,
 * dismisses the sign-in view and, for biometric sign-in, sends an audit log. Without an access
 * token, it hands off to SessionController's shared failure path.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.AuditLog
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.model.Session

@Suppress("UnsafeCallOnNullableType")
internal class HandleResultOAuthSuccess(private val oAuthHandler: OAuthSessionHandler) :
    (Session) -> Unit {
    override fun invoke(session: Session) {
        // The check is on accessToken, but the stored session below is built from
        // mOauthAccessToken.
        if (session.accessToken != null) {
            DaggerWrapper.getComponent(SessionController.mContext).getLibUtil()
                .createAnalyticsEntry(
                    SessionController.mContext, "Signed in Through Ping Access Token",
                    null, KPAnalytics.EventType.VIEW
                )
            SessionController.getPreferenceController(SessionController.mContext).setIsFirstTimeSignin()
            // Replaces any earlier oAuthSession. When mOauthAccessToken is null, this is null, the
            // block below is skipped and the handler gets no success callback.
            SessionController.oAuthSession = session.mOauthAccessToken?.let { OAuthSession(it, session.mUser) }
            SessionController.oAuthSession?.let { oAuthSession ->
                oAuthHandler.success(oAuthSession)
                DaggerWrapper.getComponent(SessionController.mContext).getLibUtil().createAnalyticsEntry(
                    SessionController.mContext, "Signed in successfully",
                    null, KPAnalytics.EventType.VIEW
                )
                // A failure while dismissing the view is only logged, after success has already
                // been reported. autoFillUsernameHint is cleared only when the dismissal
                // completes.
                try {
                    SessionController.fragmentHelper.fragmentOnBackPressedLogic()
                    SessionController.autoFillUsernameHint = null
                } catch (e: Exception) {
                    SessionController.deviceLog?.e(SessionController.TAG, "Failed to dismiss sign in view: $e")
                }
            }

            // Sits outside the let block, so the audit log is sent even when no session was
            // stored.
            if (SessionController.userAuthenticatingWithBiometrics) {
                SessionController.getInitializedAuditLogHelper().sendAuditLog(
                    SessionController.mContext,
                    AuditLog.AuditLogType.SIGN_ON_FINGERPRINT
                )
            }
        } else {
            // A result with no access token is treated as a failure and routed with the same
            // handler.
            SessionController.handleOAuthFailure(oAuthHandler)
        }
    }
}
