/*
 * Holds a health to-do itinerary state with no appointment or surgical card, only text, a pending
 * count and display flags.
 */
package org.kp.m.dashboard.itinerary.usecase.model

data class OffPremWithHealthTodoOnly(
    val greeting: String,
    val header: String,
    val subHeader: String,
    val pendingTodoTaskCount: String,

    val canShowOnPremBadge: Boolean = false,
    val isOptimizedVisit: Boolean = false,
    val bedside: BedsideModel? = null,
    val showHealthTodoRow: Boolean = true,
    val appointmentDeptId: String?
)
