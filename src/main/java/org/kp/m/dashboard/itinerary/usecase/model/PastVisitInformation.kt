package org.kp.m.dashboard.itinerary.usecase.model

/**
 * Holds past visit header details; relID and welcomeText may be null.
 */
data class PastVisitInformation(
    val header: String,
    val subheader: String,
    val relID: String?,
    val count: Int,
    val welcomeText: String? // This is to display welcome message at dashboard
)
