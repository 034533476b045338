/*
 * Groups the itinerary content sections that Gson reads from the JSON keys named in each
 * SerializedName annotation.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * All four sections are nullable, so a key absent from the JSON leaves that field null.
 */
data class ItineraryContent(
  @SerializedName("dashboard") val itineraryDashboardContent: ItineraryDashboardContent?,
  @SerializedName("appointment") val itineraryAppointmentContent: ItineraryAppointmentContent?,
  @SerializedName("onprem") val itineraryOnPremContent: ItineraryOnPremContent?,
  @SerializedName("appointmentWithinHalfHour") val itineraryAppointmentWithinHalfHourContent: ItineraryAppointmentWithinHalfHourContent?
)
