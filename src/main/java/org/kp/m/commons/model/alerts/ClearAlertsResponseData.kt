/*
 * Gson model of a clear-alerts reply, where success is kept as a string.
 */
package org.kp.m.commons.model.alerts

import com.google.gson.annotations.SerializedName

data class ClearAlertsResponseData(
    @SerializedName("success") val success: String? = null
)
