/*
 * Holds the state for a care team list row whose view type defaults to CARE_TEAM_DENIED, pairing
 * the members' appointment data with optional shared booking content.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate

import org.kp.mobile.core.aem.EnterpriseBookingCommon
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.careteam.view.EnterpriseBookingCareTeamViewType
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData

/**
 * The shared content is nullable, so any code binding this row must cope with it being absent.
 */
data class EnterpriseBookingCareTeamDeniedItemState(
    val careTeamMembers: AppointmentData,
    val enterpriseBookingCommon: EnterpriseBookingCommon?,
    override val viewType: EnterpriseBookingCareTeamViewType = EnterpriseBookingCareTeamViewType.CARE_TEAM_DENIED
) : ViewTypeItem
