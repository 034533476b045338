/*
 * Holds one appointment's details as Gson reads them from the reply. Every field is nullable, so a
 * missing key becomes null. Day and times stay raw strings with no parsing here, and nested parts
 * such as type, location, provider and reminders have their own classes.
 */
package org.kp.m.appts.appointmentlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Each property's name matches its SerializedName key, including patientRoutingAdressName, so a
 * property can be renamed only if its annotation keeps the original key.
 */
data class AppointmentDetails(
    @SerializedName("appointmentIds")
    val appointmentIds: List<AppointmentId>?,
    @SerializedName("appointmentType")
    val appointmentType: AppointmentType2?,
    @SerializedName("apptArrivalTime")
    val apptArrivalTime: String?,
    @SerializedName("apptBeginTime")
    val apptBeginTime: String?,
    @SerializedName("apptCancelPhoneNumberText")
    val apptCancelPhoneNumberText: String?,
    @SerializedName("apptDay")
    val apptDay: String?,
    @SerializedName("apptEndTime")
    val apptEndTime: String?,
    @SerializedName("apptInfoExtension")
    val apptInfoExtension: ApptInfoExtension?,
    @SerializedName("availabilityCode")
    val availabilityCode: String?,
    @SerializedName("caapsInfo")
    val caapsInfo: CaapsInfo?,
    @SerializedName("confirmationInfo")
    val confirmationInfo: ConfirmationInfo?,
    @SerializedName("location")
    val location: Location?,
    @SerializedName("patientRoutingAdressName")
    val patientRoutingAdressName: String?,
    @SerializedName("patientRoutingCode")
    val patientRoutingCode: String?,
    @SerializedName("preCheckInInfo")
    val preCheckInInfo: PreCheckInInfo?,
    @SerializedName("provider")
    val provider: Provider?,
    @SerializedName("reminders")
    val reminders: Reminders?,
    @SerializedName("visitType")
    val visitType: String?,
    @SerializedName("visitTypeCID")
    val visitTypeCID: String?
)
