/*
 * Describes one appointment as Gson reads it from the appointment-list JSON, covering visit type,
 * arrival and UTC times, duration, check-in and copay status, provider departments,
 * questionnaires, the contact ids used to act on it, and flags for cancel, reschedule and confirm.
 */
package org.kp.m.appts.epicappointmentlist

import com.google.gson.annotations.SerializedName

data class Appointments(
    @SerializedName("visitTypeName")
    val visitTypeName: String,
    @SerializedName("visitTypeCID")
    val visitTypeCommunityId: String,
    @SerializedName("visitTypeCIDforEB")
    val visitTypeCIDForEB: String?,
    @SerializedName("confirmInstant")
    val confirmInstant: String,
    @SerializedName("arrivalTime")
    val arrivalTime: String,
    @SerializedName("arrivalReason")
    val arrivalReason: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("eCheckInStatus")
    val eCheckInStatus: ECheckInStatus,
    @SerializedName("patientInstruction")
    val patientInstruction: String,
    @SerializedName("copayAmount")
    val copayAmount: String,
    @SerializedName("isSurgery")
    val isSurgery: Boolean,
    @SerializedName("providerDepartments")
    val providerDepartments: List<ProviderDepartments>,
    @SerializedName("questionnaire")
    val questionnaire: List<Questionnaire2>,
    @SerializedName("cancelRequestAllowed")
    val cancelRequestAllowed: Boolean,
    @SerializedName("contactIDs")
    val contactIds: ContactIDs,
    @SerializedName("cancelRequestSent")
    val cancelRequestSent: Boolean,
    @SerializedName("cancelDirectAllowed")
    val cancelDirectAllowed: Boolean,
    @SerializedName("apptDateTimeUTC")
    val apptDateTimeUTC: String,
    @SerializedName("canReschedule")
    val canReschedule: Boolean,
    @SerializedName("canConfirm")
    val canConfirm: Boolean,
    @SerializedName("preVisitSmartSurveyEligibility")
    val preVisitSmartSurveyEligibility: Boolean,
    @SerializedName("myChartCID")
    val myChartCID: Boolean?,
    @SerializedName("copayPaymentStatus")
    val copayPaymentStatus: String,
    @SerializedName("visitCategory")
    val visitCategory: String,
    @SerializedName("isThisAPCPAppt")
    val isThisAPCPAppt: Boolean,
    @SerializedName("showMedReconFormLink")
    val showMedReconFormLink: Boolean
)
