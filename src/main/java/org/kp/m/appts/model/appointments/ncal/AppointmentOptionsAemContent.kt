/*
 * Gson model that pairs a required title with a nullable list of appointment options.
 */
package org.kp.m.appts.model.appointments.ncal

import com.google.gson.annotations.SerializedName

data class AppointmentOptionsAemContent(
    @SerializedName("options") val options: List<AppointmentOption>?,
    @SerializedName("title") val title: String
)
