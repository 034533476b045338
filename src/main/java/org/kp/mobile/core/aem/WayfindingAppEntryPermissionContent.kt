/*
 * Groups the wayfinding permission dialog content, where each entry is a PermissionDetailContent
 * with its own title, message and buttons.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * The three request dialogs are non-null, while both revoked-permission dialogs are nullable and
 * may be absent from the response.
 */
data class WayfindingAppEntryPermissionContent(

    @SerializedName("locationAndBluetoothPermission")
    val locationAndBluetoothPermission: PermissionDetailContent,

    @SerializedName("bluetoothPermission")
    val bluetoothPermission: PermissionDetailContent,

    @SerializedName("enableLocationPermission")
    val enableLocationPermission: PermissionDetailContent,

    @SerializedName("locationPermissionRevokedAndroid")
    val locationPermissionRevokedAndroid: PermissionDetailContent?,

    @SerializedName("bluetoothPermissionRevoked")
    val bluetoothPermissionRevoked: PermissionDetailContent?,
)
