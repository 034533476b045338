/*
 * Updates the session's access token from refreshed tokens and passes the handler along; nothing
 * happens when the access token is null.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.model.ReauthResultHandler
import org.kp.mdk.kpconsumerauth.model.Tokens

internal class HandleRefreshedTokens(private val handler: ReauthResultHandler) {
    suspend operator fun invoke(it: Tokens) {
        it.accessToken?.let { token -> SessionController.updateAccessToken(token, handler) }
    }
}
