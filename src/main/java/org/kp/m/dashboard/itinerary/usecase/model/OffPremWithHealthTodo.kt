/*
 * Holds a health to-do itinerary state's text, its pending to-do count as a string, and a promoted
 * appointment.
 */
package org.kp.m.dashboard.itinerary.usecase.model

import org.kp.m.appts.data.model.Appointment2

/**
 * Badge and optimized-visit flags default to false here, not true; bedside defaults to null.
 */
data class OffPremWithHealthTodo(
    val greeting: String,
    val header: String,
    val subHeader: String,
    val pendingTodoTaskCount: String,
    val canShowOnPremBadge: Boolean = false,
    val isOptimizedVisit: Boolean = false,
    val bedside: BedsideModel? = null,
    val showHealthTodoRow: Boolean = true,
    val promotedAppointment: Appointment2,
    val surgicalProcedureRcCard: SurgicalProcedureRcCard,
    val appointmentDeptId: String?
)
