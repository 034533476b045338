/*
 * Gson wrapper that maps the JSON key ScheduleAppointmentResponse to a nullable post data
 * response.
 */
package org.kp.m.appts.model.appointments.ncal

import com.google.gson.annotations.SerializedName

data class NCALAppointmentPostResponse(
    @SerializedName("ScheduleAppointmentResponse")
    var scheduleAppointmentResponse: NCALAppointmentPostDataResponse?
)
