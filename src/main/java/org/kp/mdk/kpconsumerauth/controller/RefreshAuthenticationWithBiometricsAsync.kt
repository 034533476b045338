/*
 * Refreshes tokens from a stored refresh token, calling the repository on the IO dispatcher. The
 * result is then handled on the main thread: tokens go to processTokenResponseOrError, and a
 * failure is wrapped in Err and returned to SessionController.oAuthHandler.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper

internal suspend fun refreshAuthenticationWithBiometricsAsync(refreshToken: String) {
    withContext(Dispatchers.IO) {
        val result = DaggerWrapper.getComponent(SessionController.mContext)
            .getAuthRepository()
            .refreshTokens(refreshToken)
        // Switching back to main keeps session processing and callbacks off the IO thread.
        withContext(Dispatchers.Main) {
            result
                .mapSuspending { tokens ->
                    SessionController.processTokenResponseOrError(tokens)
                }
                .mapFailureSuspending { e ->
                    SessionController.returnSession(Err(e), SessionController.oAuthHandler, null)
                }
        }
    }
}
