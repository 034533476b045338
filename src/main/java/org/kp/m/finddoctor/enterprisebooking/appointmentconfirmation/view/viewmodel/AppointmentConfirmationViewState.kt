/*
 * Holds what the confirmation screen renders: the row items, the AEM page content, the
 * appointment, the patient instructions and the resolved header title.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel

import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.mobile.core.aem.AemConfirmationPage
import org.kp.m.core.view.itemstate.ViewTypeItem

data class AppointmentConfirmationViewState(
    val confirmationStateList: List<ViewTypeItem>,
    val aemConfirmationPage: AemConfirmationPage,
    val careTeamMemberItem: AppointmentData,
    val patientInstructions: String,
    val headerTitle: String?
)
