/*
 * Signs the user out of the shared SessionController state and then notifies the caller's
 * SignOutHandler. The refresh token is revoked only when biometric opt-in is off. The access token
 * is revoked only if nothing was revoked before and the session has both a token and a user.
 * Stored sessions are always cleared.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.SignOutHandler

class SessionSignOutTask(private val signOutHandler: SignOutHandler) : () -> Unit {

    override fun invoke() {
        with(SessionController) {
            var sessionRevoked = false
            if (refreshTokenController.refreshTokenExists(mContext)) {
                refreshTokenController.clearLastValidatedTime()
                // With opt-in on, the refresh token stays and only its last-validated time is
                // cleared.
                if (!getPreferenceController(mContext).getBiometricOptIn()) { // biometricOptIn false
                        refreshTokenController.revokeRefreshToken(mContext, oauthRequestBuilder, oauthRequests)
                        sessionRevoked = true
                }

            }
            when {
                // A missing access token or user sets sessionRevoked, so no access-token revoke is
                // tried; only a full session gets a sign-off audit log.
                session?.accessToken.isNullOrEmpty() -> {
                    sessionRevoked = true
                }
                session?.user == null -> {
                    sessionRevoked = true
                }
                else -> {
                    signOffAuditLogHelper()
                }
            }
            if (!sessionRevoked) {
                refreshTokenController.revokeAccessToken(mContext, oauthRequestBuilder, oauthRequests, session?.accessToken)
            }

            // Clearing runs whichever branch was taken, before the handler is told.
            clearStoredSessions()

            signOutHandler.onSessionSignOutCompletion()

            DaggerWrapper.getComponent(mContext)
                    .libUtil
                    .createAnalyticsEntry(mContext, "Session Signed-Out", null, KPAnalytics.EventType.VIEW)
        }
    }
}
