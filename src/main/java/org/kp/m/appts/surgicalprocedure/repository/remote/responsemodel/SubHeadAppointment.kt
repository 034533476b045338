/*
 * Holds seven sub-head strings keyed by how near an appointment or surgery is, as Gson reads them
 * from JSON.
 */
package org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null String defaulting to empty, so a key left out of the JSON yields
 * empty text rather than null.
 */
data class SubHeadAppointment(
    @SerializedName("appointmentTomorrow")
    val appointmentTomorrow: String = "",
    @SerializedName("appointmentToday")
    val appointmentToday: String = "",
    @SerializedName("surgeryInOneWeek")
    val surgeryInOneWeek: String = "",
    @SerializedName("surgeryInWeeks")
    val surgeryInWeeks: String = "",
    @SerializedName("surgeryInDays")
    val surgeryInDays: String = "",
    @SerializedName("surgeryTomorrow")
    val surgeryTomorrow: String = "",
    @SerializedName("surgeryToday")
    val surgeryToday: String = ""
)
