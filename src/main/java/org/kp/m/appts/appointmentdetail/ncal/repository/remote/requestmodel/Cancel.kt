/*
 * Holds the location, practitioner and appointment references plus start and end strings of a
 * cancel request body, which Gson reads through the serialized names of the private fields.
 */
package org.kp.m.appts.appointmentdetail.ncal.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class Cancel(
    @SerializedName("location") private val location: Location,
    @SerializedName("practitioner") private val practitioner: Reference,
    @SerializedName("appointment") private val appointment: Reference,
    @SerializedName("start") private val start: String,
    @SerializedName("end") private val end: String) {
}
