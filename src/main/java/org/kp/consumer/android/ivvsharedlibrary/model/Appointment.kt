/*
 * Gson model for an appointment, holding its patient and its list of providers. Most properties
 * take shorter names than their JSON keys, for example appointmentId becomes id. Being a data
 * class, it compares and copies by value across all thirteen fields.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "provider" fills providerList. Duration and its unit come as two separate strings,
 * and the date-time is kept as unparsed text.
 */
data class Appointment(

        @SerializedName("appointmentId")
        val id: String,

        @SerializedName("appointmentIdType")
        val idType: String,

        @SerializedName("appointmentDateTime")
        val apptDateTime: String,

        @SerializedName("appointmentVisitType")
        val visitType: String,

        @SerializedName("appointmentDuration")
        val duration: String,

        @SerializedName("appointmentDurationUOM")
        val durationUOM: String,

        @SerializedName("appointmentRegion")
        val region: String,

        @SerializedName("appointmentMeetingRoomNumber")
        val meetingRoomNumber: String,

        @SerializedName("patient")
        val patient: Patient,

        @SerializedName("provider")
        val providerList: List<Provider>,

        @SerializedName("appointmentFacilityId")
        val facilityId: String,

        @SerializedName("appointmentDeptId")
        val departmentId: String,

        @SerializedName("appointmentClinicId")
        val clinicId: String
)
