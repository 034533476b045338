/*
 * Holds the six appointment and event strings that ConferenceRequestConfig copies into query
 * parameters.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key matches the parameter name ConferenceRequestConfig uses for the same
 * property.
 */
class ConferenceRequestModel(
    @SerializedName("AppointmentMeetingRoomNumber")
    val appointmentMeetingRoomNumber: String,
    @SerializedName("AppointmentVisitType")
    val appointmentVisitType: String,
    @SerializedName("AppointmentRegion")
    val appointmentRegion: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("role")
    val role: String,
    @SerializedName("event")
    val event: String
)
