/*
 * Holds the values for one itinerary dashboard state with an appointment and health to-do items:
 * text, alert resource ids, the promoted appointment and related card models.
 */
package org.kp.m.dashboard.itinerary.usecase.model

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import org.kp.m.appts.data.model.Appointment2
import org.kp.mobile.core.aem.ItineraryContent

/**
 * Badge, optimized-visit and to-do-row flags default to true; bedside defaults to null;
 * appointmentDeptId is nullable but must be passed explicitly.
 */
data class OffPremWithAppointmentAndHealthTodo(
    val greeting: String,
    val welcomeMessage: String,
    @PluralsRes val appointmentAlert: Int,
    @StringRes val appointmentAlertDay: Int,
    val appointmentCount: Int,
    val promotedAppointment: Appointment2,
    val pendingTodoTaskCount: String,
    val healthHeader: String,
    val healthSubHeader: String,
    val canShowOnPremBadge: Boolean = true,
    val isOptimizedVisit: Boolean = true,
    val bedside: BedsideModel? = null,
    val wayfindingModel: WayfindingModel,
    val appointmentAEMContent: ItineraryContent,
    val appointmentIn30Min: Boolean = false,
    val showHealthTodoRow: Boolean = true,
    val surgicalProcedureRcCard: SurgicalProcedureRcCard,
    val appointmentDeptId: String?
)
