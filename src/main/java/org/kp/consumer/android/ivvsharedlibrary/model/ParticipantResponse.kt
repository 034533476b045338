/*
 * Describes one participant record as Gson reads it from JSON, with each property tied to its JSON
 * key by @SerializedName. It holds the participant's identity, role and status, along with details
 * of the appointment it belongs to.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

/**
 * The id property is filled from the key "_id". appointmentId is the only numeric field, and the
 * createdTm, updatedTm and errorDt times stay as raw strings. updatedBy is read as a nested
 * CMUpdatedBy object.
 */
data class ParticipantResponse(
    @SerializedName("_id")
    val id: String,
    @SerializedName("appointmentIdType")
    val appointmentIdType: String,
    @SerializedName("appointmentMeetingRoomNumber")
    val appointmentMeetingRoomNumber: String,
    @SerializedName("appointmentRegion")
    val appointmentRegion: String,
    @SerializedName("inviteSource")
    val inviteSource: String,
    @SerializedName("participantId")
    val participantId: String,
    @SerializedName("participantIdType")
    val participantIdType: String,
    @SerializedName("region")
    val region: String,
    @SerializedName("appointmentId")
    val appointmentId: Long,
    @SerializedName("createdTm")
    val createdTm: String,
    @SerializedName("errorDt")
    val errorDt: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("role")
    val role: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("updatedBy")
    val updatedBy: CMUpdatedBy,
    @SerializedName("updatedTm")
    val updatedTm: String
)
