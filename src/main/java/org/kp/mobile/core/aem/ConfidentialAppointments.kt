/*
 * Gson model holding the texts for confidential appointments: titles and descriptions for video
 * and for phone-or-office appointments, yes and no buttons with separate accessibility labels,
 * continue and go-back labels, and an attention note.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any key may be missing; continueTxt reads the JSON key
 * continueTitle, so renaming either side breaks the mapping.
 */
data class ConfidentialAppointments(
    @SerializedName("videoAppointmentsTitle")
    val videoAppointmentsTitle: String?,
    @SerializedName("videoAppointmentsDescription")
    val videoAppointmentsDescription: String?,
    @SerializedName("continueTitle")
    val continueTxt: String?,
    @SerializedName("goBack")
    val goBack: String?,
    @SerializedName("phoneOrOfficeAppointmentsTitle")
    val phoneOrOfficeAppointmentsTitle: String?,
    @SerializedName("phoneOrOfficeAppointmentsDescription")
    val phoneOrOfficeAppointmentsDescription: String?,
    @SerializedName("yesButton")
    val yesButton: String?,
    @SerializedName("noButton")
    val noButton: String?,
    @SerializedName("yesButtonADA")
    val yesButtonADA: String?,
    @SerializedName("noButtonADA")
    val noButtonADA: String?,
    @SerializedName("confidentialAppointment")
    val confidentialAppointment: String?,
    @SerializedName("confidentialAppointmentDescription")
    val confidentialAppointmentDescription: String?,
    @SerializedName("attention")
    val attention: String?,
)
