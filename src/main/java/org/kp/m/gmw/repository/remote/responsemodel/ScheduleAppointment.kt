/*
 * Holds schedule-appointment content parsed by Gson, mapping JSON keys such as "button2" onto two
 * buttons and the complete, incomplete and skipped states.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ScheduleAppointment(
    @SerializedName("button")
    val button: Button,
    @SerializedName("button2")
    val buttonTwo: Button,
    @SerializedName("complete")
    val complete: TaskComplete,
    @SerializedName("inComplete")
    val inComplete: TaskInComplete,
    @SerializedName("skipped")
    val skipped: TaskComplete
)
