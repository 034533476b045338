package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate

import org.kp.mobile.core.aem.CareTeamCard
import org.kp.mobile.core.aem.EnterpriseBookingCommon
import org.kp.mobile.core.aem.HowCanWeHelpYouPage
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.HowCanWeHelpYouViewType
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData

/**
 * Item state that represents the No Appointment Available for the clinician
 * [careTeamMembers] it contains this model of member whose slot is unavailable
 * [careTeamCard] care team card model for the api card
 * [enterpriseBookingCommon] remote aem data
 * [viewType] type of the view for this state item
 * [careTeamMembersList] this list of model is containing each care team members
 * [proxy] represents a @param Proxy object
 * [noAvailabilityClinicianText] text shown when the clinician has no availability
 * [isHealthAssessmentEnabled] represents a @param Boolean type
 * [patientGender] represents a @param String? type
 * [patientAge] represents the Age of the patient
 * [ptPrimaryFacility] : data class having primaryFacility details
 * [region] represents the region
 * */
data class HowWeCanHelpYouNoAppointmentItemState(
    val howCanWeHelpYouPage: HowCanWeHelpYouPage,
    val careTeamMembers: AppointmentData,
    val careTeamCard: CareTeamCard,
    val enterpriseBookingCommon: EnterpriseBookingCommon?,
    override val viewType: HowCanWeHelpYouViewType
    = HowCanWeHelpYouViewType.CARE_TEAM_NO_APPOINTMENTS_AVAILABLE,
    val careTeamMembersList: List<AppointmentData>,
    val proxy: Proxy?,
    val noAvailabilityClinicianText: String,
    val isHealthAssessmentEnabled: Boolean,
    val patientGender: String?,
    val patientAge: Int?,
    val medicareStatus: Boolean = false,
    val ptPrimaryFacility: PtPrimaryFacilityData?,
    val region: String?
) : ViewTypeItem
