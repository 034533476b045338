package org.kp.m.dashboard.itinerary.usecase.model

/**
 * This data class is for the On-Prem state where it has health task todo
 */
data class OnPremWithHealthTodo(
    val greeting: String,
    val welcomeMessage: String,
    private val onPremFacilityName: String,
    val pendingTodoTaskCount: String,
    val header: String,
    val subHeader: String,
    val canShowOnPremBadge: Boolean = true,
    val isOptimizedVisit: Boolean = false,
    val bedside: BedsideModel? = null,
    val wayfindingModel: WayfindingModel,
    private val surgicalProcedureRcCard: SurgicalProcedureRcCard,
    val showHealthTodoRow: Boolean = true
)
