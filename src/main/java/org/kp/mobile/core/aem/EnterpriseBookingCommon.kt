/*
 * Gson model for labels shared across booking screens: button captions, visit-type labels and
 * clinician specialty names, each with ADA or AdaLabel counterparts where present, all nullable
 * strings taken from the "common" section.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class EnterpriseBookingCommon(

        @SerializedName("back")
        val back: String?,

        @SerializedName("cancel")
        val cancel: String?,

        @SerializedName("close")
        val close: String?,

        @SerializedName("notSelectedADA")
        val notSelectedADA: String?,

        @SerializedName("officeLabel")
        val officeLabel: String?,

        @SerializedName("ok")
        val ok: String?,

        @SerializedName("phoneLabel")
        val phoneLabel: String?,

        @SerializedName("selectedADA")
        val selectedADA: String?,

        @SerializedName("videoLabel")
        val videoLabel: String?,

        @SerializedName("clinicianPhotoADA")
        val clinicianPhotoADA: String?,

        @SerializedName("primaryCarePhysician")
        val primaryCarePhysician: String?,

        @SerializedName("obgyn")
        val obgyn: String?,

        @SerializedName("Pediatrics")
        val Pediatrics: String?,

        @SerializedName("primaryCarePhysicianAdaLabel")
        val primaryCarePhysicianAdaLabel: String?,

        @SerializedName("obgynAdaLabel")
        val obgynAdaLabel: String?,

        @SerializedName("pediatricsAdaLabel")
        val pediatricsAdaLabel: String?,

        @SerializedName("scheduleSoonestAvailableAppointment")
        val scheduleSoonestAvailableAppointment: String?
)
