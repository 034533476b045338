/*
 * Holds the top-level appointment response; futureAppointments is read into
 * futureEpicAppointments, and both lists are nullable.
 */
package org.kp.m.appts.epicappointmentlist

import com.google.gson.annotations.SerializedName

data class EpicAppointments(
    @SerializedName("futureAppointments")
    val futureEpicAppointments: List<FutureEpicAppointments>?,
    @SerializedName("surgeryDetails")
    val surgeryDetails: List<SurgeryDetails>?,
    @SerializedName("statusCode")
    val statusCode: String
)
