package org.kp.m.dashboard.itinerary.usecase.model

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import org.kp.m.appts.data.model.Appointment2
import org.kp.mobile.core.aem.ItineraryContent

/**
 * This data class is for the On-Prem state where it has appointments and health task todo
 */
data class OnPremWithAppointmentAndHealthTodo(
    val greeting: String,
    val welcomeMessage: String,
    @PluralsRes private val appointmentAlert: Int,
    @StringRes private val appointmentAlertDay: Int,
    private val onPremFacilityName: String,
    val appointmentCount: Int,
    val pendingTodoTaskCount: String,
    val healthHeader: String,
    val healthSubHeader: String,
    val promotedAppointment: Appointment2,
    val canShowOnPremBadge: Boolean = true,
    val isOptimizedVisit: Boolean = false,
    val bedside: BedsideModel? = null,
    val wayfindingModel: WayfindingModel,
    val appointmentIn30Min: Boolean,
    val appointmentAEMContent: ItineraryContent,
    val surgicalProcedureRcCard: SurgicalProcedureRcCard,
    val showHealthTodoRow: Boolean = true
)
