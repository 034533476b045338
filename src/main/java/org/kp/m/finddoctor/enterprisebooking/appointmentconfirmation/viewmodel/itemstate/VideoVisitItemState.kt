/*
 * Marks the video-visit row of the confirmation list through its default view type, and carries
 * the confirmation page content, which may be null.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate

import org.kp.mobile.core.aem.AemConfirmationPage
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewholder.ConfirmationAppointmentViewType

data class VideoVisitItemState(
    override val viewType: ConfirmationAppointmentViewType = ConfirmationAppointmentViewType.APPOINTMENT_VIDEO,
    val aemConfirmationPage: AemConfirmationPage?
) : ViewTypeItem
