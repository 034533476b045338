/*
 * Immutable data holder for one appointment's detail fields, passed as a single value. Most fields
 * are non-null strings. Only facilityInfo and csnId may be null, so only those two need null
 * checks. Questionnaires carries the appointment's QuestionnaireItem entries.
 */
package org.kp.m.appts.appointmentdetail.ncal.model

import org.kp.m.appts.appointmentdetail.ncal.data.model.QuestionnaireItem

/**
 * As a data class, equality, hashCode and copy cover every constructor property. Each Boolean flag
 * defaults to false, so a caller that omits a flag gets false.
 */
data class AppointmentBasicDetails(
    val appointmentDate: String,
    val appointmentDay: String,
    val appointmentTime: String,
    val appointmentBeginTime: String,
    val appointmentEndTime: String,
    val appointmentCancelPhone: String,
    val activityCode: String,
    val resourceID: String,
    val facilityInfo: FacilityInfo?,
    val clinicID: String,
    val clinicName: String,
    val patientRoutingCode: String,
    val patientRoutingAddress: String,
    val providerName: String,
    val providerCredential: String,
    val instructionsText: String,
    val isEmailReminderAvailable: Boolean = false,
    val isTextReminderAvailable: Boolean = false,
    val isMailReminderAvailable: Boolean = false,
    val isPhoneReminderAvailable: Boolean = false,
    val questionnaires: List<QuestionnaireItem>,
    val isSurgery: Boolean = false,
    val bookingReasonNote: String,
    val bookingGuidelineId: String,
    val isStartTimePassed: Boolean = false,
    val appointmentCancelPhoneNumber: String,
    val csnId: String?,
    val departmentIdentifiers: String,
    val facilityIdentifiers: String,
    val providerIdentifiers: String,
    val appointmentId: String,
    val providerPhotoUrl: String,
    val providerHomePageUrl: String,
    val visitType: String,
    val visitTypeCID: String,
    val isThisASurgeryAppt: Boolean = false,
    val isThisATelephoneAppt: Boolean = false,
    val isThisAVideoAppt: Boolean = false,
    val isThisAWebinarAppt: Boolean = false,
    val isThisAHealthClassAppt: Boolean = false,
    val isThisAZoomHealthClassAppt: Boolean = false,
    val isThisAZoomGroupVisitAppt: Boolean = false,
    val facilityName: String,
    val facilityId: String,
    val isThisAZoomOneonOneAppt: Boolean = false
)
