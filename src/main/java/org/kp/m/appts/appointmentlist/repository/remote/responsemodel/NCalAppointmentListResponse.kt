/*
 * Holds the future-appointments list at the root of the response; Gson leaves the list null when
 * the key is missing.
 */
package org.kp.m.appts.appointmentlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class NCalAppointmentListResponse(
    @SerializedName("futureAppointments")
    val futureAppointments: List<FutureAppointment>?
)
