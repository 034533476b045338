/*
 * Gson model of three nullable request code strings, one each for chart, medical record and x-ray.
 */
package org.kp.m.appts.appointmentlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class RequestCodes(
    @SerializedName("chart")
    val chart: String?,
    @SerializedName("medicalRecord")
    val medicalRecord: String?,
    @SerializedName("xRay")
    val xRay: String?
)
