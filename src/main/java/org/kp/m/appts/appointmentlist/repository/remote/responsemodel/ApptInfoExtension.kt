/*
 * Holds an activity code and instruction text read from JSON by Gson; either one is null when its
 * key is absent.
 */
package org.kp.m.appts.appointmentlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ApptInfoExtension(
    @SerializedName("activityCode")
    val activityCode: String?,
    @SerializedName("instructionText")
    val instructionText: String?
)
