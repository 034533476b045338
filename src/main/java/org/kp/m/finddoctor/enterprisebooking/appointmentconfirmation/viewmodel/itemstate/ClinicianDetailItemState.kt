/*
 * Holds the care team entry of the confirmation list, pairing the appointment data with shared
 * EnterpriseBookingCommon content; its view type defaults to CARE_TEAM.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate

import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewholder.ConfirmationAppointmentViewType
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.mobile.core.aem.EnterpriseBookingCommon
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * careTeamMemberItem must be given and is non-null, while enterpriseBookingCommon may be null.
 */
data class ClinicianDetailItemState (
     override val viewType:ConfirmationAppointmentViewType = ConfirmationAppointmentViewType.CARE_TEAM,
     val careTeamMemberItem: AppointmentData,
    val enterpriseBookingCommon: EnterpriseBookingCommon?
):ViewTypeItem
