/*
 * True when the original logged-in user GUID matches the stored device owner GUID.
 */
@file:JvmName("DeviceOwnerUtils")

package org.kp.m.commons

fun isUserDeviceOwner(sessionManager: SessionManager, settingsManager: AppSettingsStore): Boolean {
    return sessionManager.originalLoggedInUserGuid == settingsManager.deviceOwnerGuid
}
