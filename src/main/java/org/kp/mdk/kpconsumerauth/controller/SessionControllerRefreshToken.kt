/*
 * Refreshes tokens by reading the stored refresh token, asking the auth repository for new tokens,
 * and reporting the outcome to the given reauth handler on the main dispatcher.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ReauthResultHandler

@Suppress("UnsafeCallOnNullableType")
internal suspend fun SessionController.refreshTokenOnMain(handler: ReauthResultHandler) {
    val token = refreshTokenController.retrieveRefreshToken(mContext)
    val result = DaggerWrapper.getComponent(mContext).getAuthRepository().refreshTokens(token)
    // Only the delivery of the result switches to Dispatchers.Main. Success goes to
    // HandleRefreshedTokens and failure goes to HandleRefreshTokenError.
    withContext(Dispatchers.Main) {
        result.mapSuspending { HandleRefreshedTokens(handler)(it) }
            .mapFailureSuspending {
                HandleRefreshTokenError(handler)(it)
            }
    }
}
