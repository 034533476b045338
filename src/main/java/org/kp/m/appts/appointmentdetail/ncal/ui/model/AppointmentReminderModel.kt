package org.kp.m.appts.appointmentdetail.ncal.ui.model

import androidx.annotation.DrawableRes

// Reminder
data class AppointmentReminderModel(
    val title: String,
    val description: String,
    @DrawableRes val icon: Int,
    val isVisible: Boolean
)
