/*
 * One-shot events the confidential-appointments view model emits: go back, show the cancel popup,
 * or open review and booking with the chosen appointment, patient details and whether it should be
 * confidential.
 */
package org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel

import org.kp.mobile.core.aem.CancelPopup
import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData

sealed class ConfidentialAppointmentEvent : ViewModelMarker {

    object BackEvent : ConfidentialAppointmentEvent()

    data class CancelButtonEvent(val cancelPopUp: CancelPopup?) :
        ConfidentialAppointmentEvent()

    /**
     * showSlottingPage is false from both launch sites; makeConfidential is what tells the two
     * buttons apart.
     */
    data class LaunchEnterPriseBookingReviewAndBooking(
        val careTeam: AppointmentData,
        val showSlottingPage: Boolean,
        val proxyId: String,
        val patientAge: Int?,
        val makeConfidential: Boolean,
        val currentAppointmentData: AppointmentData?
    ) : ConfidentialAppointmentEvent()
}
