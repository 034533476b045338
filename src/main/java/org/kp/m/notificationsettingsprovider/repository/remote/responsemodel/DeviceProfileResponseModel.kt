/*
 * Wraps a device profile update reply, made of a success string and a nested
 * DeviceProfileUpdateInfo object, both filled by Gson.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class DeviceProfileResponseModel(

    @SerializedName("success")
    var success: String,

    @SerializedName("updateInfo")
    var updateInfo: DeviceProfileUpdateInfo

)
