/*
 * Holds the original appointment's details, which BookAppointmentRequestData nests under
 * "origAppointmentData". The fields are private and reach the wire only through Gson, under the
 * listed keys.
 */
package org.kp.m.finddoctor.mycareteam.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class OldAppointmentRequestData(
    @SerializedName("appointmentDat") private val appointmentDat: String?,
    @SerializedName("visitTypeCID") private val visitTypeCID: String?,
    @SerializedName("departmentCID") private val departmentCID: String?,
    @SerializedName("providerCID") private val providerCID: String?,
    @SerializedName("apptDate") private val apptDate: String?,
    @SerializedName("apptTime") private val apptTime: String?
)
