/*
 * Carries what a next-available row in the other-clinician section needs: one member, the
 * modality, page content, proxy and patient details, plus optional display strings that default to
 * null. Its default view type is the other-clinician section, so these rows report a different
 * view type from the plain next-available item.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate

import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.NextAvailableAppointmentViewType
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.AppointmentType
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.getAdaTextForNextAvailableAppointment
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.mobile.core.aem.CareTeamCard
import org.kp.mobile.core.aem.EnterpriseBookingCommon
import org.kp.mobile.core.aem.SlottingPage
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Unlike the plain item, the icon comes from modality rather than careTeamMember.appointmentType,
 * so modality alone decides it. It is fixed at construction, and copy() keeps it unless a new
 * value is passed.
 */
data class NextAvailableAppointmentOtherClinicianItemState(
    val careTeamMember: AppointmentData,
    val modality: String?,
    val enterpriseBookingCommon: EnterpriseBookingCommon?,
    val careTeamCard: CareTeamCard,
    val slotPage: SlottingPage?,
    override val viewType: NextAvailableAppointmentViewType = NextAvailableAppointmentViewType.NEXT_AVAILABLE_ITEM_OTHER_CLINICIAN_SECTION,
    val getTypeIconId: Int = AppointmentType.getAppointmentType(modality).typeIconId,
    val proxy: Proxy?,
    val slotTimeText: String?,
    val showLocationCard: Boolean,
    val patientGender: String?,
    val patientAge: Int?,
    val ptPrimaryFacility: PtPrimaryFacilityData?,
    val nextAvailableView: Boolean = true,
    val logger: KaiserDeviceLog,
    val clinicianName: String? = null,
    val appointmentAddress: String? = null,
    val date: String? = null,
    val slotsAda: String? = null

) : ViewTypeItem {

    /**
     * This is built fresh on every read and left out of equals. It also forwards clinicianName,
     * null by default, as an extra argument that the plain item does not pass.
     */
    val adaTextForNextAvailableAppointment
        get() = getAdaTextForNextAvailableAppointment(
            slotPage?.todayLabel,
            careTeamCard,
            careTeamMember,
            logger,
            clinicianName
        )


}
