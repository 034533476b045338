/*
 * Closed set of sign-in events built on LoginModelBase; only LaunchGCPrompt and SignOnSuccess
 * carry data, a navigation destination and a success flag.
 */
package org.kp.m.login.ciam.viewmodel

import org.kp.app.navigation.NavigationDestination

sealed class CiamEvent : LoginModelBase() {
    object StartSignIn : CiamEvent()
    data class LaunchGCPrompt(val navigateToKey: NavigationDestination) : CiamEvent()
    object ShowError : CiamEvent()
    object Retry : CiamEvent()
    object Logout : CiamEvent()
    data class SignOnSuccess(val isSuccess: Boolean) : CiamEvent()
}
