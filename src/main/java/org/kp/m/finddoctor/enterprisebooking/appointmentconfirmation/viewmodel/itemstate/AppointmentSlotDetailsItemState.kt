/*
 * Holds the booked-slot entry of the confirmation list: the appointment data plus date and time
 * strings and a combined accessibility text, with view type APPOINTMENT_SLOT_DETAILS.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate

import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewholder.ConfirmationAppointmentViewType
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * Only careTeamMemberItem is required and non-null; the three text fields may be null.
 */
data class AppointmentSlotDetailsItemState (
    override val viewType: ConfirmationAppointmentViewType = ConfirmationAppointmentViewType.APPOINTMENT_SLOT_DETAILS,
    val careTeamMemberItem: AppointmentData,
    val appointmentDate: String?,
    val appointmentTime: String?,
    val appointmentDateAndTimeADAText: String?
):ViewTypeItem
