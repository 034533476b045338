/*
 * Handles an OAuth failure by recording the error's code, title and description with analytics,
 * then passing the same error on to the session handler.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.analytics.util.ErrorInfo
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.model.error.AuthError

internal class HandleResultOAuthFailure(private val oAuthHandler: OAuthSessionHandler) :
    (AuthError) -> Unit {
    override fun invoke(error: AuthError) {
        // The analytics component comes from SessionController.mContext, not a constructor
        // argument, so that context must be set before this runs.
        DaggerWrapper.getComponent(SessionController.mContext).getKPAnalytics().recordError(ErrorInfo(
            error.code,
            error.title,
            error.description
        ))
        oAuthHandler.failure(
            error
        )
    }
}
