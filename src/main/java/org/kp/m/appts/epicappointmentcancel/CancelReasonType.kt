/*
 * One cancellation reason, filled by Gson from the JSON fields id and name.
 */
package org.kp.m.appts.epicappointmentcancel

import com.google.gson.annotations.SerializedName

data class CancelReasonType(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String
)
