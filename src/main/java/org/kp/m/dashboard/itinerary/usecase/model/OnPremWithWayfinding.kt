package org.kp.m.dashboard.itinerary.usecase.model

/**
 * This data class is for the On-Prem state only showing Wayfinding model
 */
data class OnPremWithWayfinding(
    val greeting: String,
    val welcomeText: String?,
    val wayfindingModel: WayfindingModel
)
