/*
 * Holds one appointment identifier as an id string and its type.
 */
package org.kp.m.appts.appointmentlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class AppointmentId(
    @SerializedName("id")
    val id: String?,
    @SerializedName("type")
    val type: String?
)
