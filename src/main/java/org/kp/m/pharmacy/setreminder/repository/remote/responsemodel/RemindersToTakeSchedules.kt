/*
 * Fetched schedule payload: Gson fills schedulesList from the "schedules" key and rxDetailsList
 * from "rxDetailsList". Gson can still leave either null when a key is missing.
 */
package org.kp.m.pharmacy.setreminder.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.remindertotakeprovider.repository.local.model.RxDetail
import org.kp.m.remindertotakeprovider.repository.local.model.Schedule

data class RemindersToTakeSchedules(
    @SerializedName("schedules")
    val schedulesList: List<Schedule>,

    @SerializedName("rxDetailsList")
    val rxDetailsList: List<RxDetail>
)
