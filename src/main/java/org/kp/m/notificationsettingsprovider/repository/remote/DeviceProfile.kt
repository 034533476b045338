/*
 * Holds one device's registration details, serialized by Gson under the listed JSON keys; every
 * field except status may be null, and status must always be supplied.
 */
package org.kp.m.notificationsettingsprovider.repository.remote

import com.google.gson.annotations.SerializedName

data class DeviceProfile(
    @field:SerializedName("deviceId") val deviceId: String?,
    @field:SerializedName("token") val token: String?,
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("type") val type: String?,
    @field:SerializedName("appName") val appName: String?,
    @field:SerializedName("appVersion") val appVersion: String?,
    @field:SerializedName("status") val status: String
)
