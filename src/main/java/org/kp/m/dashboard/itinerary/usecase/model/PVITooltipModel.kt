package org.kp.m.dashboard.itinerary.usecase.model

/**
 * This data class is used to display PVI tooltip information
 */
data class PVITooltipModel(
    val pviMessage: String,
    val pviAccessLabel: String
)
