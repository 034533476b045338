/*
 * Holds the office-visit entry of the confirmation list, of type APPOINTMENT_OFFICE, combining
 * appointment data with confirmation page content.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate

import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewholder.ConfirmationAppointmentViewType
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.mobile.core.aem.AemConfirmationPage
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * Unlike the phone-visit state, both fields are non-null, so the page content must exist before
 * this item is built.
 */
data class OfficeVisitItemState (
    override val viewType:ConfirmationAppointmentViewType =ConfirmationAppointmentViewType.APPOINTMENT_OFFICE,
    val careTeamMembersItem:AppointmentData,
    val aemConfirmationPage: AemConfirmationPage
):ViewTypeItem
