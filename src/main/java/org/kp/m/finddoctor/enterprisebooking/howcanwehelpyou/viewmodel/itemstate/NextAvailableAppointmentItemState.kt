/*
 * Holds what one next-available-appointment row needs to render: the selected care team member,
 * the full member list, page content, proxy and patient details. As a data class, every
 * constructor value feeds equals and copy, while the accessibility text is built on demand by the
 * shared helper.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate

import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.NextAvailableAppointmentViewType
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.AppointmentType
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.getAdaTextForNextAvailableAppointment
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.mobile.core.aem.CareTeamCard
import org.kp.mobile.core.aem.SlottingPage
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The icon id defaults from careTeamMembers.appointmentType and is set once at construction.
 * Because it is a constructor property, copy() with a new careTeamMembers keeps the old icon
 * unless getTypeIconId is passed as well.
 */
data class NextAvailableAppointmentItemState(
    val careTeamMembers: AppointmentData,
    val careTeamCard: CareTeamCard,
    val slotPage: SlottingPage?,
    override val viewType: NextAvailableAppointmentViewType = NextAvailableAppointmentViewType.NEXT_AVAILABLE_ITEM_SECTION,
    val getTypeIconId: Int = AppointmentType.getAppointmentType(careTeamMembers.appointmentType).typeIconId,
    val careTeamMembersList: List<AppointmentData>,
    val proxy: Proxy?,
    val slotTimeText: String?,
    val showLocationCard: Boolean,
    val patientGender: String?,
    val patientAge: Int?,
    val ptPrimaryFacility: PtPrimaryFacilityData?,
    val nextAvailableView: Boolean = true,
    val logger: KaiserDeviceLog

) : ViewTypeItem {

    /**
     * This is recomputed on every read and takes no part in equals. A null slotPage sends a null
     * today label to the helper.
     */
    val adaTextForNextAvailableAppointment
        get() = getAdaTextForNextAvailableAppointment(slotPage?.todayLabel, careTeamCard, careTeamMembers, logger)

}
