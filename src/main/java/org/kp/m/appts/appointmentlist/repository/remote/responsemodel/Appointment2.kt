/*
 * Gson maps one appointment entry from the reply onto this class, using the SerializedName keys.
 * It holds the details, booking fields, questionnaires and request codes.
 */
package org.kp.m.appts.appointmentlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Appointment2(
    @SerializedName("appointmentDetails")
    val appointmentDetails: AppointmentDetails?,
    @SerializedName("bookingGuidelineId")
    val bookingGuidelineId: String?,
    @SerializedName("bookingReasonNote")
    val bookingReasonNote: String?,
    @SerializedName("explicitlyLinked")
    val explicitlyLinked: String?,
    @SerializedName("questionnaires")
    val questionnaires: List<Any>,
    @SerializedName("requestCodes")
    val requestCodes: RequestCodes?
) {
    /**
     * The label reads "Appointment", not the class name, so logs show entries under that name.
     */
    override fun toString(): String {
        return "Appointment(appointmentDetails=$appointmentDetails, bookingGuidelineId=$bookingGuidelineId, " +
            "bookingReasonNote=$bookingReasonNote, explicitlyLinked=$explicitlyLinked, " +
            "questionnaires=$questionnaires, requestCodes=$requestCodes)"
    }
}
