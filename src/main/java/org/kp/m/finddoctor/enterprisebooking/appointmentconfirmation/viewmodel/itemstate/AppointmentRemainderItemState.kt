/*
 * Holds the reminder entry of the confirmation list, of type APPOINTMENT_REMAINDER, with its
 * reminder text and nullable confirmation page content.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate

import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewholder.ConfirmationAppointmentViewType
import org.kp.mobile.core.aem.AemConfirmationPage
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * When no reminderTime is passed, the fixed default string is used.
 */
data class AppointmentRemainderItemState (
    override val viewType:ConfirmationAppointmentViewType = ConfirmationAppointmentViewType.APPOINTMENT_REMAINDER,
    val reminderTime :String = "SMS: (555) 555-0100",
    val aemConfirmationPage: AemConfirmationPage?
):ViewTypeItem
