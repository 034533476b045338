/*
 * Holds the content for one care-team item on the help page: page and card text, the chosen
 * appointment and member list, proxy, slot text, patient and facility details, and a logger. Its
 * view type defaults to the care-team section, and its one method passes stored fields on to a
 * shared helper.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate

import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.HowCanWeHelpYouViewType
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.AppointmentType
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.getAdaTextForNextAvailableAppointment
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.mobile.core.aem.CareTeamCard
import org.kp.mobile.core.aem.EnterpriseBookingCommon
import org.kp.mobile.core.aem.HowCanWeHelpYouPage
import org.kp.mobile.core.aem.SlottingPage
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.mdk.log.KaiserDeviceLog

data class HowCanWeHelpYouCareTeamFeatureItemState(
    val howCanWeHelpYouPage: HowCanWeHelpYouPage,
    val careTeamMembers: AppointmentData,
    val careTeamCard: CareTeamCard,
    val slotPage: SlottingPage?,
    val enterpriseBookingCommon: EnterpriseBookingCommon?,
    override val viewType: HowCanWeHelpYouViewType = HowCanWeHelpYouViewType.CARE_TEAM_SECTION,
    val getTypeIconId: Int = AppointmentType.getAppointmentType(careTeamMembers.appointmentType).typeIconId,
    val adaTextForCurrentAppointment: String,
    val hasPCPMembers: Boolean,
    val careTeamMembersList: List<AppointmentData>,
    val proxy: Proxy?,
    val slotTimeText: String?,
    val showLocationCard: Boolean,
    val viewAllAvailabilityButtonTitle: String,
    val viewAllAvailabilityButtonADATitle: String,
    val isHealthAssessmentEnabled: Boolean,
    val patientGender: String?,
    val patientAge: Int?,
    val ptPrimaryFacility: PtPrimaryFacilityData?,
    val logger: KaiserDeviceLog,
    val medicareStatus: Boolean = false,
    val region: String?,
    val modalityItems: List<ViewTypeItem>?
) : ViewTypeItem {
    /**
     * Calls the imported top-level function of the same name, because this member takes no
     * arguments. A null slotPage gives a null today label.
     */
    fun getAdaTextForNextAvailableAppointment(): String? {
        return getAdaTextForNextAvailableAppointment(slotPage?.todayLabel, careTeamCard, careTeamMembers, logger)
    }
}
