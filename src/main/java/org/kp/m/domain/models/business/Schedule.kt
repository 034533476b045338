/*
 * Gson model wrapping the list of schedule overrides for a store.
 */
package org.kp.m.domain.models.business

import com.google.gson.annotations.SerializedName

data class Schedule (
    @SerializedName("scheduleOverride")
    val scheduleOverride: List<ScheduleOverride>
)
