/*
 * Carries the data for an itinerary card built around one promoted appointment. It holds the
 * greeting texts, the alert resources and count, wayfinding, content and the surgical-procedure
 * card. bedside defaults to null and appointmentIn30Min to false.
 */
package org.kp.m.dashboard.itinerary.usecase.model

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import org.kp.m.appts.data.model.Appointment2
import org.kp.mobile.core.aem.ItineraryContent

data class OffPremWithAppointment(
    val greeting: String,
    val welcomeMessage: String,
    @PluralsRes val appointmentAlert: Int,
    @StringRes val appointmentAlertDay: Int,
    val appointmentCount: Int,
    val promotedAppointment: Appointment2,
    val bedside: BedsideModel? = null,
    val wayfindingModel: WayfindingModel,
    val appointmentAEMContent: ItineraryContent,
    val appointmentIn30Min: Boolean = false,
    val surgicalProcedureRcCard : SurgicalProcedureRcCard
)
