/*
 * Groups one member's appointments with the server's UTC timestamp and a copay flag; error is
 * List<Any>, so Gson fills it with untyped maps, lists or primitives.
 */
package org.kp.m.appts.epicappointmentlist

import com.google.gson.annotations.SerializedName

data class FutureEpicAppointments(
    @SerializedName("member")
    val member: String,
    @SerializedName("currentTimeStampUTC")
    val currentTimeStampUTC: String,
    @SerializedName("isCopayInstruction")
    val isCopayInstruction: Boolean,
    @SerializedName("appointments")
    val appointments: List<Appointments>,
    @SerializedName("error")
    val error: List<Any>
)
