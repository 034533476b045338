/*
 * Gson response model that maps the JSON flag appointmentCancelled onto isAppointmentCancelled.
 */
package org.kp.m.appts.epicappointmentcancel.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class CancelAppointment(
    @field:SerializedName("appointmentCancelled")
    val isAppointmentCancelled: Boolean
)
