/*
 * Top-level response pairing the "surgeryAppointment" object with the "SurgicalAppointmentContent"
 * block.
 */
package org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Only the content block is readable from outside, because the appointment field is private.
 */
data class SurgicalProcedureResponse(
    @SerializedName("surgeryAppointment")
    private val surgeryAppointment: SurgeryAppointment? = SurgeryAppointment(),

    @SerializedName("SurgicalAppointmentContent")
    val surgicalAppointmentContent: SurgicalAppointmentContent? = SurgicalAppointmentContent(),
)
