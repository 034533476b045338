/*
 * Holds the appointment type text and date-time text, plus whether PVG is visible.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.model

data class EpicAppointmentDetailsModel(
    val appointmentTypeString: String,
    val appointmentDateWithTime: String,
    val isPVGVisible: Boolean
)
