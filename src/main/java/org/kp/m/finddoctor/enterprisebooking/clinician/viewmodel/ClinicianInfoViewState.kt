/*
 * Holds what the clinician info sheet renders: the prebuilt rows, the page labels and appointment
 * they came from, and the close and photo accessibility strings.
 */
package org.kp.m.finddoctor.enterprisebooking.clinician.viewmodel

import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.mobile.core.aem.CareTeamClinicianInfoPage
import org.kp.m.core.view.itemstate.ViewTypeItem

data class ClinicianInfoViewState(
    val items: List<ViewTypeItem>?,
    val enterPriseAemData: CareTeamClinicianInfoPage?,
    val appointmentData: AppointmentData?,
    val close: String?,
    val clinicianPhotoADA: String?
)
