/*
 * When invoked, runs one reauthentication attempt and reports its outcome to the given refresh
 * handler.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.model.OAuthRefreshHandler
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.ReauthResultHandler
import org.kp.mdk.kpconsumerauth.model.error.AuthError

internal class RefreshAuthenticationAction(private val handler: OAuthRefreshHandler): () -> Unit {
    override fun invoke() {
        // This adapter forwards each reauth outcome to the matching callback on the refresh
        // handler: a new session means success, and an error means failure.
        val reauthResultHandler = object: ReauthResultHandler {
            override fun reauthResultAvailable(session: OAuthSession) {
                handler.onSuccessfullReauthentication(session)
            }

            override fun reauthResultAvailable(authError: AuthError) {
                handler.onFailedReauthentication(authError)
            }

        }
        // A silent token refresh is tried only when a refresh token is stored and does not need
        // revalidation. Otherwise native sign-in is shown, and the adapter above is not used.
        if (SessionController.refreshTokenController.refreshTokenExists(SessionController.mContext)
            && !SessionController.refreshTokenController.needsReValidation()) {
            SessionController.getRefreshToken(reauthResultHandler)
        } else {
            SessionController.showNativeSignIn()
        }
    }
}
