/*
 * Extension helpers that turn stored appointment and proxy data into the labels, flags and request
 * objects used by the enterprise booking care team screens. Most take a nullable content page,
 * fill or append provider names, days and times, and drop the page's part of the text when the
 * page is null rather than failing.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel

import org.kp.mobile.core.aem.CareTeamCard
import org.kp.mobile.core.aem.CareTeamForMemberPage
import org.kp.mobile.core.aem.EnterpriseAemPage
import org.kp.mobile.core.aem.EnterpriseBookingCommon
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.isNotKpBlank
import org.kp.m.finddoctor.mycareteam.repository.remote.requestmodel.OldAppointmentRequestData
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.AppointmentType
import org.kp.m.finddoctor.util.FindDoctorUtils
import org.kp.m.sharedfeatures.appointment.epic.repository.local.OldAppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Needs both an office appointment type and isPCPMember exactly true; a null flag hides the card.
 */
fun AppointmentData.showLocationCard(): Boolean {
    return AppointmentType.getAppointmentType(appointmentType) == AppointmentType.OFFICE_APPOINTMENT &&
            isPCPMember == true
}

// Whether the address card is shown on the review and book screen in enterprise booking.
fun AppointmentData.showLocationCardForReviewAndBook(): Boolean {
    return AppointmentType.getAppointmentType(appointmentType) == AppointmentType.OFFICE_APPOINTMENT
}

/**
 * Joins the page's scheduleWith text and the provider name with nothing between them, each part
 * kept only when it passes isNotKpBlank; if both fail the result is empty.
 */
fun AppointmentData.getScheduleAppointmentClinicianTxt(careTeamForMemberPage: CareTeamForMemberPage?): String {
    return buildString {
        if (careTeamForMemberPage?.scheduleWith.isNotKpBlank())
            append(careTeamForMemberPage?.scheduleWith)

        if (providerName.isNotKpBlank())
            append(providerName)
    }
}

/**
 * Strips the {provider_name} placeholder and appends a non-blank name at the end instead, wherever
 * the placeholder sat; for example "None with {provider_name}" and name "X" give "None with X".
 */
fun AppointmentData.getNoAvailabilityClinicianTxt(careTeamCard: CareTeamCard?): String {
    return buildString {
        if (careTeamCard?.unavailableText.isNotKpBlank())
            append(careTeamCard?.unavailableText?.replace("{provider_name}", ""))

        if (providerName.isNotKpBlank())
            append(providerName)
    }
}

/**
 * Unknown or null types give null here, while getAppointmentTypeTextOnly returns an empty string
 * for the same case.
 */
fun AppointmentData.getAppointmentLabelOnly(enterpriseBookingCommon: EnterpriseBookingCommon?): String? {
    return when (appointmentType) {
        AppointmentType.OFFICE_APPOINTMENT.type -> enterpriseBookingCommon?.officeLabel
        AppointmentType.PHONE_APPOINTMENT.type -> enterpriseBookingCommon?.phoneLabel
        AppointmentType.VIDEO_APPOINTMENT.type -> enterpriseBookingCommon?.videoLabel
        else -> null
    }.exhaustive
}

fun AppointmentData.getSpeciality(): String {
    return this.speciality?.joinToString(transform = { it }).orEmpty()
}

/**
 * Takes the text before the first " at ": "Tuesday at 09:30 AM" gives "Tuesday", and a string
 * without " at " is returned whole.
 */
fun AppointmentData.getNextAvailableDay(): String {
    return this.nextAvailableTime?.split(" at ")?.firstOrNull() ?: ""
}

/**
 * Takes the part after " at " and strips leading zeros, so "Tuesday at 09:30 AM" gives "9:30 AM";
 * with no " at " the result is empty.
 */
fun AppointmentData.getNextAvailableTime(): String {
    return buildString {
        append(
            this@getNextAvailableTime.nextAvailableTime?.split(" at ")
                ?.getOrNull(1).orEmpty().trimStart('0')
        )
    }
}

fun AppointmentData.getViewAllAvailabilityButtonTitle(careTeamCard: CareTeamCard?): String {
    return "${careTeamCard?.buttonTitle.orEmpty()}${this.providerName}"
}

fun AppointmentData.getViewAllAvailabilityButtonADATitle(careTeamCard: CareTeamCard?): String {
    return "${careTeamCard?.viewAllAvailabilityADA.orEmpty()} ${this.providerName}"
}

fun OldAppointmentData.getOldAppointmentDetailsData(): OldAppointmentRequestData {
    return OldAppointmentRequestData(
        appointmentDat,
        visitTypeCid,
        departmentCid,
        providerCid,
        apptDate,
        apptTime
    )
}

/**
 * Fills the {day_of_week} and {time} placeholders of the type label; a missing label yields null,
 * and the start time loses leading zeros.
 */
fun AppointmentData.getAppointmentLabelWithTime(
    enterpriseBookingCommon: EnterpriseBookingCommon?, enterpriseBookingDateFormat: String?,
    logger: KaiserDeviceLog
): String? {

    val dayDate: String? =
        FindDoctorUtils.getDayAndDate(apptDate, enterpriseBookingDateFormat, logger)
    return this.getAppointmentLabelOnly(enterpriseBookingCommon)
        ?.replace("{day_of_week}", dayDate.orEmpty())
        ?.replace("{time}", this.appointmentStartTime?.trimStart('0').orEmpty())
}

fun AppointmentData.getAppointmentTypeTextOnly(enterpriseAemPage: EnterpriseAemPage?): String? {
    return when (appointmentType) {
        AppointmentType.OFFICE_APPOINTMENT.type -> enterpriseAemPage?.officeLabel
        AppointmentType.PHONE_APPOINTMENT.type -> enterpriseAemPage?.phoneLabel
        AppointmentType.VIDEO_APPOINTMENT.type -> enterpriseAemPage?.videoLabel
        else -> ""
    }.exhaustive
}
