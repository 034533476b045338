/*
 * Pairs the entered additional comments with confirmation page content for one entry of the
 * confirmation list, of type ADDITIONAL_COMMENTS.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate

import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewholder.ConfirmationAppointmentViewType
import org.kp.mobile.core.aem.AemConfirmationPage
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * Both content fields may be null; because the defaulted view type comes first, the other fields
 * are passed by name.
 */
data class AdditionalCommentsItemState (
    override val viewType: ConfirmationAppointmentViewType = ConfirmationAppointmentViewType.ADDITIONAL_COMMENTS,
    val addtionalComments : String?,
    val aemConfirmationPage: AemConfirmationPage?
):ViewTypeItem
