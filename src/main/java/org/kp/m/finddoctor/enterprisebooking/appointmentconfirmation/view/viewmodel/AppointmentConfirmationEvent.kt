/*
 * Lists the one-off actions the appointment confirmation screen can be asked to perform. It is
 * sealed, so a when over it can cover every case.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CostEstimateItemResponse

sealed class AppointmentConfirmationEvent : ViewModelMarker {
    /**
     * Events with no payload are single object instances, shared by every emission.
     */
    object Back : AppointmentConfirmationEvent()
    object Close : AppointmentConfirmationEvent()

    data class LaunchAddToCalender(val title: String?, val startTime: Long, val endTime: Long, val address: String?) : AppointmentConfirmationEvent()
    data class LaunchMap(val mapUrl: String?) : AppointmentConfirmationEvent()
    /**
     * The cost estimate may be null here and in the disclaimer event, so handlers must accept an
     * absent response.
     */
    data class NavigateToDeductibleDetailScreen(val costEstimateItemResponse: CostEstimateItemResponse?) : AppointmentConfirmationEvent()
    data class NavigateToDisclaimerScreen(val costEstimateItemResponse: CostEstimateItemResponse?) : AppointmentConfirmationEvent()
}
