/*
 * Gson model of a weekly schedule. Each day key maps to a nullable list of DailyHours, so a day
 * can have several intervals, an empty list, or no entry.
 */
package org.kp.m.memberserviceschat.clicktochat.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Hours(
    @SerializedName("friday")
    val friday: List<DailyHours>?,
    @SerializedName("monday")
    val monday: List<DailyHours>?,
    @SerializedName("saturday")
    val saturday: List<DailyHours>?,
    @SerializedName("sunday")
    val sunday: List<DailyHours>?,
    @SerializedName("thursday")
    val thursday: List<DailyHours>?,
    @SerializedName("tuesday")
    val tuesday: List<DailyHours>?,
    @SerializedName("wednesday")
    val wednesday: List<DailyHours>?,
)
