/*
 * Defines the loading and error states as singleton subtypes of LoginModelBase.
 */
package org.kp.m.login.ciam.viewmodel

sealed class FrontDoorEvent: LoginModelBase() {
    object LoadingEvent: FrontDoorEvent()

    object ErrorEvent: FrontDoorEvent()
}
