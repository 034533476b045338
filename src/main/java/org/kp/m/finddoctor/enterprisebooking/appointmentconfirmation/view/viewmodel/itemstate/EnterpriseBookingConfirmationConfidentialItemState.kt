/*
 * Holds the texts for the confidential-appointment entry of the confirmation screen, with its view
 * type defaulting to CONFIDENTIAL_APPOINTMENT_ITEM_SECTION.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.itemstate

import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewholder.ConfirmationAppointmentViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * All three texts are nullable, so whatever renders this item must cope with any of them being
 * absent.
 */
data class EnterpriseBookingConfirmationConfidentialItemState(
    val confirmationTitle: String?,
    val confirmationDesc: String?,
    val confidentialAppointmentAdaLabel: String?,
    override val viewType: ConfirmationAppointmentViewType = ConfirmationAppointmentViewType.CONFIDENTIAL_APPOINTMENT_ITEM_SECTION
) : ViewTypeItem
