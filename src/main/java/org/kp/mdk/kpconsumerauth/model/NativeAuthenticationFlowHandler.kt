/*
 * Signals that an authentication request began, then delivers either Tokens or an AuthError in one
 * Result.
 */
package org.kp.mdk.kpconsumerauth.model

import org.kp.mdk.kpconsumerauth.model.error.AuthError

interface NativeAuthenticationFlowHandler {
    fun authenticationRequestStarted()
    suspend fun authenticationFlowResult(result: Result<Tokens, AuthError>)
}
