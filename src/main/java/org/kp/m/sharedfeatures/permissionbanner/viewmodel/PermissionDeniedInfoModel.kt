/*
 * Flags for which of the location, Bluetooth and notification permissions were denied; each
 * defaults to false.
 */
package org.kp.m.sharedfeatures.permissionbanner.viewmodel

data class PermissionDeniedInfoModel(
    val wasLocationPermissionDenied: Boolean = false,
    val wasBluetoothPermissionDenied: Boolean = false,
    val wasNotificationPermissionDenied: Boolean = false
)
