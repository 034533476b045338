/*
 * Outcomes of a cancel request, sent once for navigation.
 */
package org.kp.m.appts.epicappointmentcancelreasons.viewmodel

sealed class NavigationEvent {
    object Success : NavigationEvent()
    object Failure: NavigationEvent()
}
