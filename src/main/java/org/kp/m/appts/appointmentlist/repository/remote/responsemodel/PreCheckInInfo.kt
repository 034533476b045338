/*
 * Wraps the pre-check-in details object, which is null when the JSON omits it.
 */
package org.kp.m.appts.appointmentlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class PreCheckInInfo(
    @SerializedName("preCheckInDetails")
    val preCheckInDetails: PreCheckInDetails?
)
