/*
 * Groups banner copy for each permission or service state of location, notifications and
 * Bluetooth, each a PermissionBannerDetailContent, plus a PermissionAlertDetailContent for
 * dismissing the multiple-permission alert.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * Properties are declared non-null, but Gson sets fields by reflection, so a key missing from the
 * payload can still leave one null at runtime. Each annotation must match its JSON key exactly,
 * including the Android suffixes.
 */
data class PermissionBannerContent(
    @SerializedName("multiplePermissionDisabled")
    val multiplePermissionDisabled: PermissionBannerDetailContent,

    @SerializedName("locationServiceDisabledAndroid")
    val locationServiceDisabledAndroid: PermissionBannerDetailContent,

    @SerializedName("locationPermissionRevokedAndroid")
    val locationPermissionRevokedAndroid: PermissionBannerDetailContent,

    @SerializedName("locationNotRequested")
    val locationNotRequested: PermissionBannerDetailContent,

    @SerializedName("notificationNotRequested")
    val notificationNotRequested: PermissionBannerDetailContent,

    @SerializedName("notificationPermissionRevokeAndroid")
    val notificationPermissionRevokeAndroid: PermissionBannerDetailContent,

    @SerializedName("bluetoothNotRequested")
    val bluetoothNotRequested: PermissionBannerDetailContent,

    @SerializedName("bluetoothPermissionRevoked")
    val bluetoothPermissionRevoked: PermissionBannerDetailContent,

    @SerializedName("bluetoothServiceDisabled")
    val bluetoothServiceDisabled: PermissionBannerDetailContent,

    @SerializedName("locationAlwaysAllowAndroid")
    val locationAlwaysAllowAndroid: PermissionBannerDetailContent,

    @SerializedName("multiplePermissionAlertDismissScenario")
    val multiplePermissionAlertDismissScenario: PermissionAlertDetailContent
)
