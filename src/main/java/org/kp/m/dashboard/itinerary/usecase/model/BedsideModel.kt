package org.kp.m.dashboard.itinerary.usecase.model

/**
 * The home's bedside card: its header and sub header (the member's or, with bedside proxies, the
 * proxy's), and whether the card offers wayfinding.
 */
data class BedsideModel(
    val header: String,
    val subHeader: String,
    val isWayfindingEnabled: Boolean
)
