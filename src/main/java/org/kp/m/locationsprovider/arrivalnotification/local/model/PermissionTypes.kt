/*
 * Names the three permission kinds that a PermissionItem records.
 */
package org.kp.m.locationsprovider.arrivalnotification.local.model

enum class PermissionTypes {
    Notification, Location, Bluetooth
}
