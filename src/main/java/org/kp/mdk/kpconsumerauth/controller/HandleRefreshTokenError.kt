/*
 * Passes a refresh-token error straight to the given reauth result handler from a suspend call.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.model.ReauthResultHandler
import org.kp.mdk.kpconsumerauth.model.error.AuthError

internal class HandleRefreshTokenError(private val handler: ReauthResultHandler) {
    suspend operator fun invoke(it: AuthError) {
        handler.reauthResultAvailable(it)
    }
}
