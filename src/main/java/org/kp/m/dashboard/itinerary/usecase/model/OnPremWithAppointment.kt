/*
 * Holds the values for an on-premises itinerary state with an appointment, including the facility
 * name.
 */
package org.kp.m.dashboard.itinerary.usecase.model

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import org.kp.m.appts.data.model.Appointment2
import org.kp.mobile.core.aem.ItineraryContent

/**
 * No field has a default, so every value must be passed; only bedside is nullable.
 */
data class OnPremWithAppointment(
    val greeting: String,
    val welcomeMessage: String,
    @PluralsRes val appointmentAlert: Int,
    @StringRes val appointmentAlertDay: Int,

    val onPremFacilityName: String,

    val appointmentCount: Int,
    val promotedAppointment: Appointment2,
    val bedside: BedsideModel?,
    val wayfindingModel: WayfindingModel,
    val appointmentIn30Min: Boolean,
    val surgicalProcedureRcCard: SurgicalProcedureRcCard,
    val appointmentAEMContent: ItineraryContent
)
