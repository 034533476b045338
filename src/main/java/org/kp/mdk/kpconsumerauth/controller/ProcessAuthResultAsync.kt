/*
 * Turns an authentication result into a unit result. Tokens from a success go to
 * processAuthResultTokens. A failure first records a login-failure analytics view event and then
 * runs handleLoginFailure on the main thread.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Tokens
import org.kp.mdk.kpconsumerauth.model.error.AuthError

internal suspend fun processAuthResultAsync(result: Result<Tokens, AuthError>): Result<Unit, Unit> {
    return result
        .mapSuspending { tokens -> processAuthResultTokens(tokens) }
        .mapFailureSuspending { e ->
            DaggerWrapper.getComponent(SessionController.mContext)
                .getLibUtil()
                .createAnalyticsEntry(
                    SessionController.mContext,
                    "mobileapp:consumer-sign-on:login-failure",
                    null,
                    KPAnalytics.EventType.VIEW
                )
            // The failure handler runs on the main dispatcher whatever dispatcher called this
            // function, so it can touch the UI.
            withContext(Dispatchers.Main) {
                handleLoginFailure(e)
            }
        }
}
