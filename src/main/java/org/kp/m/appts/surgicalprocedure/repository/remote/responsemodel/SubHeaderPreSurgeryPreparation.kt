/*
 * Carries the same seven timing keys as SubHeadAppointment, mapped by Gson for the sub-header that
 * PreSurgeryPreparationTile nests and fills by default with a no-argument instance.
 */
package org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Each string defaults to empty, so the tile's default sub-header holds only empty text.
 */
data class SubHeaderPreSurgeryPreparation(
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
