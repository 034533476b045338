/*
 * Holds the birth date as a raw string, a nullable deceased flag and a nested name, all read by
 * Gson; null means the key was absent or null.
 */
package org.kp.m.appts.appointmentlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Demographics(
    @SerializedName("dateOfBirth")
    val dateOfBirth: String?,
    @SerializedName("deceasedIndicator")
    val deceasedIndicator: Boolean?,
    @SerializedName("patientName")
    val patientName: PatientName?
)
