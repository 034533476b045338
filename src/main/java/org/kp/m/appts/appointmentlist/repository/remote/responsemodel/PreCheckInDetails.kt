/*
 * Holds a nullable pre-check-in status string parsed by Gson.
 */
package org.kp.m.appts.appointmentlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class PreCheckInDetails(
    @SerializedName("status")
    val status: String?
)
