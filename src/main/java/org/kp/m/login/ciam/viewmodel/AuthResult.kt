/*
 * Outcomes of one sign-in attempt: a cancel with a flag, a failure carrying its error, or a
 * success carrying the session.
 */
package org.kp.m.login.ciam.viewmodel

import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.error.AuthError

sealed class AuthResult : LoginModelBase() {
    data class LoginCancel(val isAuthenticateCalledOnCancel: Boolean) : AuthResult()
    data class LoginFailure(val authError: AuthError) : AuthResult()
    data class LoginSuccess(val session: OAuthSession) : AuthResult()
}
