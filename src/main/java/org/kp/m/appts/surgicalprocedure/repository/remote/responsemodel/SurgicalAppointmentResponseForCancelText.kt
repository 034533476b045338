package org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Reads the "SurgicalAppointmentContent" key as the object SurgicalProcedureResponse maps it to.
 */
data class SurgicalAppointmentResponseForCancelText(
    @SerializedName("surgeryAppointment")
    val surgeryAppointment: SurgeryAppointment? = SurgeryAppointment(),

    @SerializedName("SurgicalAppointmentContent")
    private val surgicalAppointmentContent: SurgicalAppointmentContent? = SurgicalAppointmentContent(),
)
