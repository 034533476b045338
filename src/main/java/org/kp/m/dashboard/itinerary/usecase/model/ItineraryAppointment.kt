/*
 * Groups appointments for one itinerary day: a string resource for the day, a count and
 * appointment lists. Promoted and full lists default to empty.
 */
package org.kp.m.dashboard.itinerary.usecase.model

import androidx.annotation.StringRes
import org.kp.m.appts.data.model.Appointment2

data class ItineraryAppointment(
    @StringRes val day: Int,
    val count: Int,
    val appointmentList: List<Appointment2>,
    val promotedAppointments: List<Appointment2> = emptyList(),
    val allAppointments: List<Appointment2> = emptyList(),
    val isUpcomingAppointment: Boolean = false
)
