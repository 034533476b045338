/*
 * Reports an auth error by wrapping it in Err and sending it through returnSession with the
 * controller's handler.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.error.AuthError

internal suspend fun SessionController.returnAuthError(error: AuthError) {
    returnSession(Err(error), oAuthHandler, null)
}
