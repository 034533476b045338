/*
 * Carries the data for one care-team accordion section as a ViewTypeItem: card content, a single
 * nullable appointment record alongside the full member list, patient, proxy and facility details,
 * button and accordion titles with accessibility variants, and flags for the booking flow and tab.
 * Its viewType defaults to CARE_TEAM_ITEM_SECTION, so a list adapter can pick the layout without
 * callers setting it.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate

import org.kp.mobile.core.aem.CareTeamCard
import org.kp.mobile.core.aem.EnterpriseBookingCommon
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.HowCanWeHelpYouAccordionCareTeamItemViewType
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Only medicareStatus (false), isPrimaryCareTeamAccordionOpen (true) and viewType have defaults,
 * so every other field, even the nullable ones, must be passed. Data-class equality and copy also
 * cover the logger and modalityItems.
 */
data class HowCanWeHelpYouAccordionCareTeamItemState(
    val careTeamCard: CareTeamCard,
    val careTeamMembers: AppointmentData?,
    val enterpriseBookingCommon: EnterpriseBookingCommon?,
    val adaTextForCurrentAppointment: String,
    val hasPCPMembers: Boolean,
    val careTeamMembersList: List<AppointmentData>,
    val proxy: Proxy?,
    val viewAllAvailabilityButtonTitle: String?,
    val viewAllAvailabilityButtonADATitle: String?,
    val patientGender: String?,
    val patientAge: Int?,
    val ptPrimaryFacility: PtPrimaryFacilityData?,
    val logger: KaiserDeviceLog,
    val medicareStatus: Boolean = false,
    val region: String?,
    val isPrimaryCareTeamAccordionOpen: Boolean = true,
    val accordionTitle: String?,
    val accordionTitleAda: String?,
    val accordionType: Int,
    val providerDetailsVisible: Boolean,
    val isBookSoonestFlow: Boolean,
    val isOtherClinicianTab: Boolean,
    override val viewType: HowCanWeHelpYouAccordionCareTeamItemViewType = HowCanWeHelpYouAccordionCareTeamItemViewType.CARE_TEAM_ITEM_SECTION,
    val modalityItems: List<ViewTypeItem>?
) : ViewTypeItem
