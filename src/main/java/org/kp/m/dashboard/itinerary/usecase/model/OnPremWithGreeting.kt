package org.kp.m.dashboard.itinerary.usecase.model

/**
 * This data class is for the On-Prem state where it only shows Welcome header and greeting
 */
data class OnPremWithGreeting(
    val greeting: String,
    val welcomeMessage: String,
    private val onPremFacilityName: String
)
