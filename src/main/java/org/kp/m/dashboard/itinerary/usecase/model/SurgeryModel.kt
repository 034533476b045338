/*
 * Holds the greeting, resource IDs, counts and flags that the surgery binding adapter turns into
 * an itinerary summary line.
 */
package org.kp.m.dashboard.itinerary.usecase.model

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import org.kp.m.appts.data.model.Appointment2
import org.kp.mobile.core.aem.ItineraryContent

/**
 * When isSurgeryFirst is true, the adapter shows subHeader and ignores the plural, day and count
 * fields.
 */
data class SurgeryModel(
    val greeting: String,
    val subHeader: String,
    @PluralsRes val appointmentAlert: Int,
    @StringRes val appointmentAlertDay: Int,
    val appointmentCount: Int,
    val promotedAppointment: Appointment2,
    val appointmentAEMContent: ItineraryContent,
    val appointmentIn30Min: Boolean = false,
    val hasAnyOfficeVisit: Boolean = false,
    val isSurgeryFirst: Boolean = false,
    val surgicalProcedureRcCard: SurgicalProcedureRcCard
)
