/*
 * Holds the payload that BookAnAppointmentRequest turns into its JSON body. Every field is private
 * and is read only by Gson, with @SerializedName fixing each wire key.
 */
package org.kp.m.finddoctor.mycareteam.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

/**
 * The nested original-appointment details go out under the key "origAppointmentData", not under
 * the property name. A Gson built with default settings leaves that key out when the value is
 * null.
 */
data class BookAppointmentRequestData(
    @SerializedName("homeDeploymentId") private val homeDeploymentId: String?,
    @SerializedName("homeDeploymentURI") private val homeDeploymentURI: String?,
    @SerializedName("providerIdType") private val providerIdType: String?,
    @SerializedName("providerId") private val providerId: String?,
    @SerializedName("departmentId") private val departmentId: String?,
    @SerializedName("appointmentDate") private val appointmentDate: String?,
    @SerializedName("appointmentTime") private val appointmentTime: String?,
    @SerializedName("duration") private val duration: String?,
    @SerializedName("visitTypeID") private val visitTypeID: String?,
    @SerializedName("appointmentNotes") private val appointmentNotes: List<String>?,
    @SerializedName("origAppointmentData") private var oldAppointmentRequestData: OldAppointmentRequestData?
)
