package org.kp.m.appts.appointmentdetail.ncal.ui.model

// When
data class AppointmentDateModel(
    val date: String,
    val oldDate: String,
    val isVisible: Boolean
)
