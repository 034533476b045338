/*
 * Collects the wayfinding content sections read from JSON, each one a separate nested object under
 * its own key.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from their JSON keys. The dashboard and appointment-detail sections share
 * one type, and a section missing from the JSON stays null.
 */
data class WayfindingContent(
    @SerializedName("dashboard")
    val wayfindingDashboardContent: WayfindingDetailContent? = null,
    @SerializedName("appointmentDetail")
    val wayfindingAppointmentDetailContent: WayfindingDetailContent? = null,
    @SerializedName("feedback")
    val wayfindingFeedbackContent: WayfindingFeedbackContent? = null,
    @SerializedName("error")
    val wayfindingErrorContent: WayfindingErrorContent? = null,
    @SerializedName("navBarInfo")
    val wayfindingNavbarContent: WayfindingNavbarContent? = null,
    @SerializedName("appEntryPermission")
    val wayfindingAppEntryPermissionContent: WayfindingAppEntryPermissionContent? = null,
    @SerializedName("calibration")
    val calibrationContent: CalibrationContent? = null
)
