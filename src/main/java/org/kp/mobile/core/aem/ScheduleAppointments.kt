/*
 * Gson-mapped title and reason-prompt text, both nullable and null when their keys are missing.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class ScheduleAppointments(
    @SerializedName("title")
    val title: String?,
    @SerializedName("selectReasonForThisAppointment")
    val selectReasonForThisAppointment: String?
)
