/*
 * Top-level inbox count response; its alerts field is non-null and has no default.
 */
package org.kp.m.messages.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class InBoxCountResponse(
    @SerializedName("alerts") var alerts: Alerts
)
