/*
 * Lists the permission screen's events as a sealed set of singleton objects, so a when over
 * PermissionViewEvent can be exhaustive without an else branch.
 */
package org.kp.m.arrivalnotification.viewmodel

sealed class PermissionViewEvent {

    object OpenNotificationSettings : PermissionViewEvent()
    object OpenLocationSettings : PermissionViewEvent()
    object CompleteSetup : PermissionViewEvent()
    object ShowPrivacyReview : PermissionViewEvent()
    object ShowLocationPermissionDialog : PermissionViewEvent()
    object ShowLocationPermissionRationale : PermissionViewEvent()
    object ShowBluetoothPermissionDialog : PermissionViewEvent()

}
