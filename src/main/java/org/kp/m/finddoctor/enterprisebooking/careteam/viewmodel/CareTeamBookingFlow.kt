/*
 * Defines the closed set of booking-flow events for the care team view model, tagged with
 * ViewModelMarker. Three singleton objects carry no data, while each data class carries the values
 * its branch needs. Appointment and facility values use AppointmentData and PtPrimaryFacilityData,
 * and proxy events carry a Proxy.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData

/**
 * Because the class is sealed, a `when` over it can be exhaustive, so adding a subtype forces
 * every exhaustive `when` to handle the new case.
 */
sealed class CareTeamBookingFlow : ViewModelMarker {

    /**
     * Objects are single instances with no fields, so two emissions of the same object are always
     * equal.
     */
    object DefaultFlow : CareTeamBookingFlow()

    object DismissedFlow : CareTeamBookingFlow()

    object ClosedFlow : CareTeamBookingFlow()

    /**
     * isOtherClinicianTab defaults to false, so callers that omit it get false. careTeam may be
     * null, but proxyId may not.
     */
    data class LaunchAppointmentSlottingPageFlow(
        val careTeam: AppointmentData?,
        val showSlottingPage: Boolean,
        val proxyId: String,
        val isFromBookSoonest: Boolean,
        val gender: String?,
        val age: Int?,
        val appliedClinicians: String?,
        val ptPrimaryFacilityData: PtPrimaryFacilityData?,
        val isConfidentialFlow: Boolean,
        val isOtherClinicianTab: Boolean = false,
    ) : CareTeamBookingFlow()

    data class LaunchProxyPickerBottomSheet(
        val proxy: Proxy,
    ) : CareTeamBookingFlow()

    data class ShowClinicianInfo(
        val appointmentData: AppointmentData,
    ) : CareTeamBookingFlow()

    data class SendUpdatedProxyBroadCast(
        val proxy: Proxy,
    ) : CareTeamBookingFlow()

    /**
     * Every parameter is nullable, unlike the slotting-page events, which require a non-null
     * proxyId.
     */
    data class LaunchScheduleAnAppointmentActivity(
        val appointmentData: AppointmentData?,
        val proxyId: String?,
        val patientGender: String?,
        val patientAge: Int?,
        val ptPrimaryFacility: PtPrimaryFacilityData?,
        val appliedClinicians: String?,

    ) : CareTeamBookingFlow()

    data class LaunchScheduleAppointmentWebView(
        val proxyRelId: String?,
    ) : CareTeamBookingFlow()

    /**
     * This and the next class have identical fields but are distinct types. Data-class equality
     * also compares the class, so a receiver can tell them apart even when relId and
     * deploymentDescriptor match.
     */
    data class LaunchKPathMultipleAppointmentWebView(
        val relId: String,
        val deploymentDescriptor: String,
    ) : CareTeamBookingFlow()

    data class LaunchKPathRegularAppointmentWebView(
        val relId: String,
        val deploymentDescriptor: String,
    ) : CareTeamBookingFlow()

    data class LaunchHealthAssessmentWebView(
        val proxyRelId: String,
    ) : CareTeamBookingFlow()

    data class LaunchEnterPriseBookingCareTeam(
        val careTeamMembers: List<AppointmentData>,
        val proxyId: String,
        val patientGender: String?,
        val patientAge: Int?,
        val medicareStatus: Boolean,
        val ptPrimaryFacility: PtPrimaryFacilityData?,
    ) : CareTeamBookingFlow()

    /**
     * Same fields as the confidential-appointments class below, kept as a separate type so a
     * `when` can route them differently.
     */
    data class LaunchEnterPriseBookingReviewAndBooking(
        val careTeam: AppointmentData,
        val showSlottingPage: Boolean,
        val proxyId: String,
        val patientAge: Int?,
        val ptPrimaryFacilityData: PtPrimaryFacilityData?,
    ) : CareTeamBookingFlow()

    data class LaunchEnterPriseBookingConfidentialAppointments(
        val careTeam: AppointmentData,
        val showSlottingPage: Boolean,
        val proxyId: String,
        val patientAge: Int?,
        val ptPrimaryFacilityData: PtPrimaryFacilityData?,
    ) : CareTeamBookingFlow()

    /**
     * Mirrors LaunchAppointmentSlottingPageFlow but names the fields patientGender and patientAge
     * and has no isOtherClinicianTab.
     */
    data class LaunchAppointmentSlottingPageForBookSoonestFlow(
        val careTeam: AppointmentData?,
        val showSlottingPage: Boolean,
        val proxyId: String,
        val patientGender: String?,
        val patientAge: Int?,
        val appliedClinicians: String?,
        val ptPrimaryFacilityData: PtPrimaryFacilityData?,
        val isConfidentialFlow: Boolean,
    ) : CareTeamBookingFlow()

}
