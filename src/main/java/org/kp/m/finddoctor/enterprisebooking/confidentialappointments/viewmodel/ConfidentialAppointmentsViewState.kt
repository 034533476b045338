/*
 * Holds what the confidential-appointments screen shows: the raw AEM response, the sections and
 * labels chosen from it, and the booking context passed to initData.
 */
package org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel

import org.kp.mobile.core.aem.ConfidentialAppointments
import org.kp.mobile.core.aem.EnterpriseBookingAemResponse
import org.kp.mobile.core.aem.EnterpriseBookingCommon
import org.kp.mobile.core.aem.ScheduleAppointments
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData

data class ConfidentialAppointmentsViewState(
    val enterPriseAemData: EnterpriseBookingAemResponse?,
    val scheduleAppointments: ScheduleAppointments?,
    val aemCommonContent: EnterpriseBookingCommon?,
    val confidentialAppointments: ConfidentialAppointments?,
    val appointmentTypeTitle: String?,
    val appointmentTypeDescription: String?,
    val positiveButtonText: String?,
    val positiveButtonAda: String?,
    val negativeButtonText: String?,
    val negativeButtonAda: String?,
    val careTeamMembers: AppointmentData?,
    val proxyId: String?,
    val patientGender: String?,
    val patientAge: Int?,
    val currentAppointmentData: AppointmentData?
)
