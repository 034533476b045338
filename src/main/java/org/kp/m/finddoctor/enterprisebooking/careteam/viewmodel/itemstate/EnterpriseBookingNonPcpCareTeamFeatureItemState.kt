/*
 * Holds what one non-PCP care team section needs to render: its members' appointment data, the
 * care team card content, optional shared booking text and proxy, and the schedule text, all
 * tagged with a view type for a list adapter.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.mobile.core.aem.CareTeamForMemberPage
import org.kp.mobile.core.aem.EnterpriseBookingCommon
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.finddoctor.enterprisebooking.careteam.view.EnterpriseBookingCareTeamViewType
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData

/**
 * The view type defaults to the non-PCP section, so callers need not pass it, and clinician info
 * stays off unless it is set to true.
 */
data class EnterpriseBookingNonPcpCareTeamFeatureItemState(
    val careTeamMembers: AppointmentData,
    val careTeamCard: CareTeamForMemberPage,
    val enterpriseBookingCommon: EnterpriseBookingCommon?,
    val proxy: Proxy?,
    val clinicianInfoEnabled: Boolean = false,
    val scheduleAppointmentText: String?,
    override val viewType: EnterpriseBookingCareTeamViewType = EnterpriseBookingCareTeamViewType.NON_PCP_CARE_TEAM_SECTION
) : ViewTypeItem
