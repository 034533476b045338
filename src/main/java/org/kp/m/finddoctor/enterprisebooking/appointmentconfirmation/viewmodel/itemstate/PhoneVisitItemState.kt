/*
 * Holds the phone-visit entry of the confirmation list, of type APPOINTMENT_PHONE, which carries
 * no appointment data of its own.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate

import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewholder.ConfirmationAppointmentViewType
import org.kp.mobile.core.aem.AemConfirmationPage
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * Its only content field, the confirmation page, may be null.
 */
data class PhoneVisitItemState (
    override val viewType:ConfirmationAppointmentViewType = ConfirmationAppointmentViewType.APPOINTMENT_PHONE,
   val aemConfirmationPage: AemConfirmationPage?
    ):  ViewTypeItem
