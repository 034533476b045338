/*
 * Holds the display data for one invited guest row, which the appointment detail list renders
 * under the INVITED_GUEST_INFO view type.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates

import org.kp.m.appts.appointmentdetail.epic.view.viewholder.EpicAppointmentDetailViewType

data class InvitedGuestInfoItemState(
    val guestName: String,
    val guestMail: String,
    val guestNameInitialLetter: String
) : EpicAppointmentItemState {
    override fun getViewType() = EpicAppointmentDetailViewType.INVITED_GUEST_INFO
}
