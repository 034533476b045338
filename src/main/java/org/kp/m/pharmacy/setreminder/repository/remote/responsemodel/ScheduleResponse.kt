/*
 * Outer wrapper decoded by the GET request, with the schedules nested under the "scheduleResponse"
 * key.
 */
package org.kp.m.pharmacy.setreminder.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ScheduleResponse(
    @SerializedName("scheduleResponse")
    val scheduleResponse: RemindersToTakeSchedules
)
