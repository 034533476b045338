/*
 * Result of a preference update as Gson reads it: a success flag plus update details.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class PreferenceUpdateResponse(
    @SerializedName("success") var success: Boolean,
    @SerializedName("updateInfo") var updateInfo: PreferenceUpdateInfo
)
