/*
 * Signs the user out against SessionController's shared state. It revokes the refresh token,
 * clears stored sessions, resets the previously-signed-in preference and logs a "Signed-Out"
 * analytics view. It notifies the handler only after these steps.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.SignOutHandler

internal class SessionControllerSignOut(private val signOutHandler: SignOutHandler) :
    () -> Unit {
    override fun invoke() {
        // The sign-off audit log is sent only when the current session has a user. Revocation and
        // cleanup below run either way.
        if (SessionController.session?.user != null) {
            SessionController.signOffAuditLogHelper()
        }
        SessionController.refreshTokenController.revokeRefreshToken(
            SessionController.mContext,
            SessionController.oauthRequestBuilder,
            SessionController.oauthRequests
        )
        SessionController.clearStoredSessions()
        // Records that no OAuth user was previously signed in.
        SessionController.getPreferenceController(SessionController.mContext)
            .setOauthUserPreviouslySignedIn(false)
        DaggerWrapper.getComponent(SessionController.mContext).getLibUtil()
            .createAnalyticsEntry(
                SessionController.mContext, "Signed-Out", null, KPAnalytics.EventType.VIEW
            )
        // Called last, so the caller hears of completion only after every cleanup step above has
        // run.
        signOutHandler.onSignOutCompletion()
    }
}
