/*
 * Flat immutable record of one appointment's scalar details, its provider list and optional
 * surgery details. Generated equality, hashing and copy cover every constructor property, so two
 * instances with identical values compare equal.
 */
package org.kp.m.appts.appointmentdetail.epic.repository.local.model

import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.appts.epicappointmentlist.Provider
import org.kp.m.appts.epicappointmentlist.SurgeryDetails

/**
 * Every parameter is required with no default, so callers must pass all of them. Nullable ones
 * such as reasonForVisit, copayValue, canConfirmStatus and surgeryDetails accept null.
 * providerList must be a list, possibly empty.
 */
data class EpicAppointmentBasicDetails(
    val appointmentType: AppointmentType,
    val reasonForVisit: String?,
    val visitTypeCID: String?,
    val visitTypeCIDForEB: String?,
    val appointmentDate: String,
    val contactID: String,
    val contactIdUCI: String,
    val instructionsText: String,
    val timestampStr: String,
    val durationStr: String,
    val arrivalReason: String,
    val arrivalTimeStr: String,
    val copayValue: String?,
    val isCopayEnabled: Boolean,
    val isCancellable: Boolean,
    val isMultiProviderAppointment: Boolean,
    val canReschedule: Boolean,
    val myChartCID: Boolean,
    val canRescheduleForScal: Boolean,
    val getAppointmentConfirmed: String,
    val canConfirmStatus: Int?,
    val visitType: String?,
    val appointmentCsnID: String?,
    val canShowSmartSurvey: Boolean,
    val providerList: List<Provider>,
    val copayPaymentStatus: String,
    val visitCategory: String,
    val isSurgery: Boolean,
    val surgeryDetails: SurgeryDetails?,
    val isThisAPCPAppt: Boolean,
    val showMedReconFormLink:Boolean,
    val providerID: String)
