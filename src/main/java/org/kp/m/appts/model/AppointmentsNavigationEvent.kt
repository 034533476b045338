/*
 * Declares a closed set of events. Cases that carry nothing are singleton objects, and cases that
 * carry values are data classes. Because the class is sealed, an exhaustive when over it must
 * handle each case, so adding a case forces every such when to be updated. Data-class cases
 * compare by value, so two events with equal fields are equal; each object case is a single
 * instance.
 */
package org.kp.m.appts.model

import org.kp.m.appts.data.model.Appointment2
import org.kp.mobile.core.aem.DualChoiceMessageModel
import org.kp.m.domain.models.user.UserProfile2

sealed class AppointmentsNavigationEvent {
    object NavigateToHome : AppointmentsNavigationEvent()

    object CloseScreen : AppointmentsNavigationEvent()

    data class MakeAnAppointmentClick(val isNCal: Boolean) : AppointmentsNavigationEvent()

    object ShowDashboard : AppointmentsNavigationEvent()

    data class NavigateToCodeOfConduct(val title: String, val url: String) : AppointmentsNavigationEvent()

    object ShowVideoVisitNow : AppointmentsNavigationEvent()

    object RefreshAppointments : AppointmentsNavigationEvent()

    object ShowAppointmentsList : AppointmentsNavigationEvent()

    object NavigateBack : AppointmentsNavigationEvent()

    /**
     * One case covers both states through isLoading, rather than separate show and hide events.
     */
    data class ShowBusyDialog(val isLoading: Boolean) : AppointmentsNavigationEvent()

    /**
     * The start-time flag travels alongside the appointment, so the receiver gets the value
     * computed by the sender instead of deriving it from the appointment.
     */
    data class LaunchAppointmentDetails(val appointment: Appointment2, val isAppointmentStartTimePassed: Boolean) : AppointmentsNavigationEvent()

    /**
     * The three flags are independent, so, for example, (true, false, true) and (true, true, true)
     * are distinct, unequal events.
     */
    data class NavigateToFindDoctor(val userShouldBeLoggedIn: Boolean, val fromGMW: Boolean, val isReturnToDashboard: Boolean) : AppointmentsNavigationEvent()

    data class LaunchVideoVisitNowConsent(val appointment: Appointment2, val user: UserProfile2) : AppointmentsNavigationEvent()

    data class LaunchChooseProxy(val screenName: String) : AppointmentsNavigationEvent()

    object ShowLoginPrompt : AppointmentsNavigationEvent()

    object ShowPastAppointments : AppointmentsNavigationEvent()

    object ShowSnackBar : AppointmentsNavigationEvent()

    object ShowProgress : AppointmentsNavigationEvent()

    object ShowConfirmation : AppointmentsNavigationEvent()

    object ShowDialog : AppointmentsNavigationEvent()

    object ShowError : AppointmentsNavigationEvent()

    object ShowNetworkError : AppointmentsNavigationEvent()

    object ShowDefault : AppointmentsNavigationEvent()

    object ShowDismiss : AppointmentsNavigationEvent()

    object ShowRetry : AppointmentsNavigationEvent()

    object ShowEmptyState : AppointmentsNavigationEvent()

    object ShowCancel : AppointmentsNavigationEvent()

    data class SearchForDoc(val dualChoiceMessageModel: DualChoiceMessageModel) : AppointmentsNavigationEvent()
}
