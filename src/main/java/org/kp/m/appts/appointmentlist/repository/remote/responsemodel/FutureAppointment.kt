/*
 * Holds one entry of the future-appointments list, pairing an appointments response with
 * demographics and a member string; every part is nullable after Gson parsing.
 */
package org.kp.m.appts.appointmentlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class FutureAppointment(
    @SerializedName("appointmentsResponse")
    val appointmentsResponse: AppointmentsResponse?,
    @SerializedName("demographicResponse")
    val demographicResponse: DemographicResponse?,
    @SerializedName("member")
    val member: String?
)
