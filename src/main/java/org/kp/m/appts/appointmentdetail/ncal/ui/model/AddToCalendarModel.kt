/*
 * Holds the event times, title, address, notes and flags needed to put an appointment on a
 * calendar.
 */
package org.kp.m.appts.appointmentdetail.ncal.ui.model

data class AddToCalendarModel(
    val beginTime: Long,
    val endTime: Long,
    val calendarTitle: String,
    val calendarAddress: String,
    val calendarNotes: String,
    val isEventAllDay: Boolean,
    val isVisible: Boolean,
)
