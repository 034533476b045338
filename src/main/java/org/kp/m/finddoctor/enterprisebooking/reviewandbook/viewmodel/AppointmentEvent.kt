/*
 * Defines the closed set of one-off events the review-and-book screen can receive, so a `when`
 * over AppointmentEvent can cover every case without an else branch. Each data class carries only
 * what the receiver needs to act: a popup, error texts, a cost estimate item or the full booking
 * payload. The two objects carry nothing, are singletons and compare by identity.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel

import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationData
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CostEstimateItemResponse
import org.kp.mobile.core.aem.CancelPopup
import org.kp.mobile.core.aem.EditPopup
import org.kp.mobile.core.aem.ErrorData
import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.core.textresource.TextResource

sealed class AppointmentEvent : ViewModelMarker {
    data class UpdateLocationEvent(val appointmentItem: EnterpriseBookingReviewAndBookViewState) : AppointmentEvent()

    data class UpdatePhoneNumberData(val index: Int) : AppointmentEvent()

    data class AddAdditionalComments(val additionalComments: String) : AppointmentEvent()

    /**
     * All four texts are nullable, so the receiver has to cope with a missing title, body, button
     * label or accessibility title.
     */
    data class  AppointmentNotConfirmed(val errorTitleText: String?, val errorBodyText: String?,
                                       val positiveButton: String?, val adaTitle: String?) : AppointmentEvent()

    data class CancelAppointmentEvent(val cancelPopup: CancelPopup?) : AppointmentEvent()
    data class EditAppointmentEvent(val editPopup: EditPopup?) : AppointmentEvent()

    data class RequiredTextBoxErrorEvent(val error: ErrorData?, val positiveCta: String?) : AppointmentEvent()

    /**
     * addtionalDetails and confirmationData are the only non-null fields, so a sender must always
     * supply them. resource pairs a TextResource with a String.
     */
    data class ConfirmAppointmentEvent(val appointmentData: AppointmentData?,
                                       val proxyName: String?,
                                       val addtionalDetails: String,
                                       val patientInstructions: String?,
                                       val appointmentAddress: String?,
                                       val zipCode: String?,
                                       val resource: Pair<TextResource, String>?,
                                       val confirmationData: AppointmentConfirmationData,
                                       val isConfirmationFlow:Boolean?,
                                       val confirmationAdaLabel:String?,
                                       val confirmationTitle:String?,
                                       val confirmationDesc:String?): AppointmentEvent()

    /**
     * Carries the same error texts as AppointmentNotConfirmed except adaTitle, which it has no
     * field for.
     */
    data class UpdateConfirmAppointmentApiErrorEvent(val errorTitleText: String?,
                                                     val errorBodyText: String?,
                                                     val positiveButton: String?) : AppointmentEvent()

    data class NavigateToDeductibleDetailScreen(val costEstimateItemResponse: CostEstimateItemResponse?): AppointmentEvent()
    data class NavigateToDisclaimerScreen(val costEstimateItemResponse: CostEstimateItemResponse?) : AppointmentEvent()
    /**
     * These two objects carry no payload, so each use is the same instance.
     */
    object BackToAppointmentEvent : AppointmentEvent()
    object ResetAppointmentEvent : AppointmentEvent()
}
