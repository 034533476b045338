/*
 * Holds a nullable appointment date, its content description and an optional action.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.model

data class EpicAppointmentDateModel(
    val appointmentDate: String?,
    val contentDescription: String,
    val actionForAppt: String?
)
