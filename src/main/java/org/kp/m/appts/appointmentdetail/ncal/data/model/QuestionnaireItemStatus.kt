/*
 * Gson maps the JSON strings New, InProgress and Completed to these constants, and status keeps
 * the same text.
 */
package org.kp.m.appts.appointmentdetail.ncal.data.model

import com.google.gson.annotations.SerializedName

@Suppress("EnumEntryName")
enum class QuestionnaireItemStatus(val status: String) {
    @SerializedName("New")
    NEW("New"),
    @SerializedName("InProgress")
    IN_PROGRESS("InProgress"),
    @SerializedName("Completed")
    COMPLETED("Completed")
}
