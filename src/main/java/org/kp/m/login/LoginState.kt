/*
 * Closed set of five stateless login states, each a singleton object.
 */
package org.kp.m.login

sealed class LoginState {
    object Initial : LoginState()
    object Loading : LoginState()
    object Error : LoginState()
    object Success2 : LoginState()
    object Cancelled : LoginState()
}
