/*
 * Bundles a call-to-action's text, accessibility label, visibility, optional facility ID and font
 * size.
 */
package org.kp.m.dashboard.itinerary.usecase.model

data class WayfindingModel (
    val ctaText: String,
    val accessLabel: String,
    val isVisible: Boolean,
    val facilityID: Int?,
    val currentFontSize: Float
)
