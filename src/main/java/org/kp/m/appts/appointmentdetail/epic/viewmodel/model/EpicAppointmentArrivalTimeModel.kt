/*
 * Immutable holder for the arrival time text, its accessibility description and visibility.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.model

data class EpicAppointmentArrivalTimeModel(
    val arrivalTime: String,
    val isVisible: Boolean,
    val contentDescription: String,
)
