/*
 * Body of the schedule update. Gson writes rx and schedule under those JSON keys, and both default
 * to null, so either can be left unset.
 */
package org.kp.m.pharmacy.setreminder.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName
import org.kp.m.remindertotakeprovider.repository.local.model.RxDetail
import org.kp.m.remindertotakeprovider.repository.local.model.Schedule

data class UpdateScheduleRequest(
    @SerializedName("rx")
    val rx: RxDetail? = null,

    @SerializedName("schedule")
    val schedule: Schedule? = null
)
