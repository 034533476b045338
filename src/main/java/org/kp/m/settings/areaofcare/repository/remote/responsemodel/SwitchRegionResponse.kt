/*
 * Gson model of the region-switch reply. The validity helpers and the use case read its success
 * flag, error strings, failure details and user.
 */
package org.kp.m.settings.areaofcare.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.session.repository.remote.responsemodel.LinkedUserAccount

data class SwitchRegionResponse (
    @SerializedName("success") val success: Boolean,
    @SerializedName("user") val user: LinkedUserAccount?,
    @SerializedName("businessError") val businessError: String?,
    @SerializedName("systemError") val systemError: String?,
    @SerializedName("failureInfo") val failureInfo: SwitchFailureInfo?,
    @JvmField var obSSOToken: String? = null
)
