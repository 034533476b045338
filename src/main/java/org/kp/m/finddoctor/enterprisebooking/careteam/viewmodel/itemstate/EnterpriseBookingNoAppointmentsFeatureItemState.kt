/*
 * Holds the state for a care team row of type CARE_TEAM_NO_APPOINTMENTS_AVAILABLE, which pairs the
 * members' appointment data with a no-availability message and card content.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate

import org.kp.mobile.core.aem.CareTeamCard
import org.kp.mobile.core.aem.EnterpriseBookingCommon
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.careteam.view.EnterpriseBookingCareTeamViewType
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData

/**
 * noAvailabilityText is required and non-null, and clinicianInfoEnabled is false unless set. As a
 * data class, two rows with equal fields compare as equal.
 */
data class EnterpriseBookingNoAppointmentsFeatureItemState(
    val careTeamCard: CareTeamCard,
    val enterpriseBookingCommon: EnterpriseBookingCommon?,
    val careTeamMembers: AppointmentData,
    val noAvailabilityText: String,
    val clinicianInfoEnabled: Boolean = false,
    override val viewType: EnterpriseBookingCareTeamViewType = EnterpriseBookingCareTeamViewType.CARE_TEAM_NO_APPOINTMENTS_AVAILABLE
) : ViewTypeItem
