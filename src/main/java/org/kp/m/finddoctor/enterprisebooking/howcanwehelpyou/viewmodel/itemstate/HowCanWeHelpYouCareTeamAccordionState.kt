/*
 * Holds the content for the care-team accordion row of the how-can-we-help-you list: page and card
 * content, care-team data, proxy, patient and facility details. It is an immutable ViewTypeItem
 * whose viewType defaults to the accordion type.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate

import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.HowCanWeHelpYouViewType
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.aem.CareTeamCard
import org.kp.mobile.core.aem.HowCanWeHelpYouPage
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * As a data class, equality and copy cover every constructor property, including the private
 * hasPCPMembers, logger and region, so states differing only in those compare unequal.
 */
data class HowCanWeHelpYouCareTeamAccordionState(
    val careTeamCard: CareTeamCard,
    val howCanWeHelpYouPage: HowCanWeHelpYouPage,
    val careTeamMembers: AppointmentData?,
    private val hasPCPMembers: Boolean,
    val careTeamMembersList: List<AppointmentData>?,
    val proxy: Proxy?,
    val patientGender: String?,
    val patientAge: Int?,
    val ptPrimaryFacility: PtPrimaryFacilityData?,
    private val logger: KaiserDeviceLog,
    val medicareStatus: Boolean = false,
    private val region: String?,
    val isShowAllCareTeamVisible: Boolean,
    override val viewType: HowCanWeHelpYouViewType = HowCanWeHelpYouViewType.CARE_TEAM_ACCORDION,
    val careTeamItems: List<ViewTypeItem>?
) : ViewTypeItem
