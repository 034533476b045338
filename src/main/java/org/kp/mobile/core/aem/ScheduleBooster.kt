/*
 * Holds a header, URL, confirmation message and an overall access label, plus close and
 * view-appointments button texts, each button paired with an access label; all eight are nullable
 * read-only strings.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class ScheduleBooster(
    @SerializedName("accessLabel") val accessLabel: String?,
    @SerializedName("closeButton") val closeButton: String?,
    @SerializedName("closeButtonAccessLabel") val closeButtonAccessLabel: String?,
    @SerializedName("confirmationMessage") val confirmationMessage: String?,
    @SerializedName("header") val header: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("viewAppointmentsButton") val viewAppointmentsButton: String?,
    @SerializedName("viewAppointmentsButtonAccessLabel") val viewAppointmentsButtonAccessLabel: String?
)
