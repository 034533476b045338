/*
 * Top-level reply wrapping the appointment list, which is null when absent.
 */
package org.kp.m.appts.appointmentlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class AppointmentsResponse(
    @SerializedName("appointments")
    val appointments: List<Appointment2>?
)
