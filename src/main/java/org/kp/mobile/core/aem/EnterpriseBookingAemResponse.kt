/*
 * Root Gson model for a booking content document: each field maps one top-level JSON key to a
 * page, card, popup or shared-label section. Every field is nullable, so an absent key leaves that
 * section null and each consumer must check the section it reads. Property names mostly match
 * their keys, but the "common" key lands in enterpriseBookingCommon.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * filtersPage (FiltersPage) and filterPage (FilterAemPage) are separate keys with different types,
 * as are slottingPage and yourClinicianSlottingPage; read the one whose key the JSON carries.
 * version stays a raw string and is not parsed here.
 */
data class EnterpriseBookingAemResponse(

        @SerializedName("careTeamCard")
        val careTeamCard: CareTeamCard?,

        @SerializedName("editPopup")
        val editPopup: EditPopup?,

        @SerializedName("generalSlottingPage")
        val generalSlottingPage: GeneralSlottingPage?,

        @SerializedName("landingPage")
        val landingPage: LandingPage?,

        @SerializedName("careTeamForMemberPage")
        val careTeamForMemberPage: CareTeamForMemberPage?,

        @SerializedName("careTeamForMemberPageCard")
        val careTeamForMemberPageCard: CareTeamForMemberPageCard?,

        @SerializedName("common")
        val enterpriseBookingCommon: EnterpriseBookingCommon?,

        @SerializedName("yourClinicianSlottingPage")
        val yourClinicianSlottingPage: YourClinicianSlottingPage?,

        @SerializedName("proxyPicker")
        val proxyPicker: ProxyPicker?,

        @SerializedName("confirmationPage")
        val confirmationPage: AemConfirmationPage?,

        @SerializedName("reviewPage")
        val reviewPage: EnterpriseAemPage?,

        @SerializedName("cancelPopup")
        val cancelPopup: CancelPopup?,

        @SerializedName("confidentialAppointments")
        val confidentialAppointments: ConfidentialAppointments?,

        @SerializedName("filtersPage")
        val filtersPage: FiltersPage?,

        @SerializedName("errors")
        val errors: ErrorData?,

        @SerializedName("eVisitCard")
        val eVisitCard: EVisitCard?,

        @SerializedName("filterPage")
        val filterPage: FilterAemPage?,

        @SerializedName("getCareNowCard")
        val getCareNowCard: GetCareNowCard?,

        @SerializedName("howCanWeHelpYouPage")
        val howCanWeHelpYouPage: HowCanWeHelpYouPage?,

        @SerializedName("slottingPage")
        val slottingPage: SlottingPage?,

        @SerializedName("careTeamClinicianInfoPage")
        val careTeamClinicianInfoPage: CareTeamClinicianInfoPage?,

        @SerializedName("version")
        val version: String?,

        @SerializedName("appointmentDetailsPage")
        val appointmentDetailsPage: AppointmentDetailsPage?,

        @SerializedName("scheduleAppointments")
        val scheduleAppointments: ScheduleAppointments?)
