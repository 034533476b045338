/*
 * Gson model that keeps only the nullable, private succeeded value of a schedule response.
 */
package org.kp.m.appts.model.appointments.ncal

import com.google.gson.annotations.SerializedName

data class NCALAppointmentPostDataResponse(
    @SerializedName("succeeded") private var succeeded: String?
)
