/*
 * Holds an appointment's pre-check-in state. statusCode and appointmentId are required, while the
 * check-in details and ID type default to null.
 */
package org.kp.m.appts.appointmentdetail.ncal.model

import org.kp.m.appts.model.appointments.ncal.AppointmentCheckIn

data class PreCheckInInfo(
    val statusCode: Int,
    val preCheckInDetails: AppointmentCheckIn.CheckInStatus? = null,
    val appointmentId: String,
    val appointmentIdType: String? = null
)
