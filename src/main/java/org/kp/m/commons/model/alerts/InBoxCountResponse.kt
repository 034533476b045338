/*
 * Gson model of the inbox count reply, which wraps its alerts.
 */
package org.kp.m.commons.model.alerts

import com.google.gson.annotations.SerializedName

data class InBoxCountResponse(
    @SerializedName("alerts") val alerts: Alerts
)
