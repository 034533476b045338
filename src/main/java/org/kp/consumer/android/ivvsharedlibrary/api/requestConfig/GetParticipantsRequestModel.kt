/*
 * Describes the request data for a participants lookup, with Gson SerializedName keys for its JSON
 * form and Serializable for Java serialization.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * uuid is the only mutable field and defaults to the string "0" when omitted; appointmentVisitType
 * is the only field that may be null.
 */
data class GetParticipantsRequestModel(
    @SerializedName("appointmentMeetingRoomNumber") val appointmentMeetingRoomNumber: String,
    @SerializedName("appointmentRegion") val appointmentRegion: String,
    @SerializedName("appointmentVisitType") val appointmentVisitType: String?,
    @SerializedName("uuid") var uuid: String = "0",
    @SerializedName("time") val time : String,
    @SerializedName("source") val source : String,
    @SerializedName("event") val event : String
) : Serializable {}
