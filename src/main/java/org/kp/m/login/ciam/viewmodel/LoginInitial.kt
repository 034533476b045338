/*
 * Login state whose only value is the Idle object.
 */
package org.kp.m.login.ciam.viewmodel

sealed class LoginInitial : LoginModelBase() {
    object Idle : LoginInitial()
}
