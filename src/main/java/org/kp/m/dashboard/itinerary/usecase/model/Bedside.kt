/*
 * Holds header and subheader text and whether wayfinding should show.
 */
package org.kp.m.dashboard.itinerary.usecase.model

data class Bedside(
    val header: String,
    val subHeader: String,
    val isWayfindingVisible: Boolean
)
