/*
 * Request body for cancelling an appointment, serialized by Gson with JSON keys comment, reasonId
 * and contactIds.
 */
package org.kp.m.appts.epicappointmentcancel.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class CancelRequestBody(
    @field:SerializedName("comment")
    val comment: String,
    @field:SerializedName("reasonId")
    val reasonId: String?,
    @field:SerializedName("contactIds")
    val contactIds:List<String>
)
