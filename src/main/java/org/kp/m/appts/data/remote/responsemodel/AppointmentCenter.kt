/*
 * Holds the pre-visit tasks and arrival text sections parsed from one JSON object.
 */
package org.kp.m.appts.data.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.appts.appointmentdetail.epic.repository.remote.responsemodel.ArrivalTextResponse

/**
 * Gson binds each property to the JSON key named in its annotation.
 */
data class AppointmentCenter(
    @SerializedName("preVisitTasks")
    var preVisitTasks: PreVisitTasks,
    @SerializedName("eArrival")
    var eArrival: ArrivalTextResponse
)
