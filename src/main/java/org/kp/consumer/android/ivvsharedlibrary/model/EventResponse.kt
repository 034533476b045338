/*
 * Models one event record from JSON, linking a CMUser to an appointment and a meeting room through
 * action, value and time fields.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

/**
 * Times are held as plain Strings, the _id key maps to id, and __v keeps its JSON name.
 */
data class EventResponse (

    @SerializedName("_id")
    val id: String,

    @SerializedName("user")
    val user: CMUser,

    @SerializedName("appointmentId")
    val appointmentId: String,

    @SerializedName("meetingRoomId")
     val meetingRoomId: String,

    @SerializedName("eventAction")
    val eventAction: String,

    @SerializedName("eventValue")
    val eventValue: String,

    @SerializedName("eventTime")
    val eventTime: String,

    @SerializedName("inviteSource")
    val inviteSource: String,

    @SerializedName("createdTm")
    val createdTm: String,

    @SerializedName("__v")
    val __v: String
)
