/*
 * Holds wayfinding display state; facilityID may be null.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.model

data class WayfindingModel(
    val isVisible: Boolean,
    val ctaText: String,
    val accessLabel: String,
    val facilityID: Int?
)
