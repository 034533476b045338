/*
 * Gson model for one override window: pickup type plus start and end times, all nullable text.
 */
package org.kp.m.domain.models.business

import com.google.gson.annotations.SerializedName

data class ScheduleOverride (
    @SerializedName("rangePickupType")
    val rangePickupType: String?,
    @SerializedName("startTime")
    val startTime: String?,
    @SerializedName("endTime")
    val endTime: String?
)
