/*
 * Uses a ScheduleHealthClassUseCase to build the reschedule and keep-alive URLs, and turns web
 * view callbacks into one-shot events on mutableViewEvents. handleShouldOverrideUrlLoading checks
 * each URL load in a fixed order and posts at most one event. shouldHandlePageFinishedLoading
 * posts an event only when the keep-alive page finishes.
 */
package org.kp.m.appts.ncalreschedulehealthclass.viewmodel

import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.model.NcalRescheduleWebviewUrlModel
import org.kp.m.appts.ncalreschedulehealthclass.viewmodel.NcalRescheduleHealthClassViewEvent.CancelButtonClicked
import org.kp.m.appts.ncalreschedulehealthclass.viewmodel.NcalRescheduleHealthClassViewEvent.KeepAliveUrlReceived
import org.kp.m.appts.ncalreschedulehealthclass.viewmodel.NcalRescheduleHealthClassViewEvent.NavigateToAppointmentCenter
import org.kp.m.appts.ncalreschedulehealthclass.viewmodel.NcalRescheduleHealthClassViewEvent.NavigationNotAllowed
import org.kp.m.appts.schedulehealthclass.usecase.ScheduleHealthClassUseCase
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.viewmodel.BaseViewModel2

/**
 * ViewModel class for Ncal reschedule health class which loads the schedule classes in Ncal
 */
class NcalRescheduleHealthClassViewModel(private val scheduleHealthClassWebViewUseCase: ScheduleHealthClassUseCase) : BaseViewModel2<Any, NcalRescheduleHealthClassViewEvent>() {

    fun getReScheduleHealthClassNcalUrl(ncalRescheduleHealthClassModel: NcalRescheduleWebviewUrlModel): String =
        scheduleHealthClassWebViewUseCase.getReScheduleHealthClassNcalUrl(ncalRescheduleHealthClassModel)

    fun getSessionKeepAliveUrl(): String =
            scheduleHealthClassWebViewUseCase.getSessionKeepAliveUrl()

    /**
     * Posts the matching navigation event and returns true when the url load is handled here.
     */
    fun handleShouldOverrideUrlLoading(isAllowed: Boolean, url: String?): Boolean {
        // Branches are tried from top to bottom and the first match wins. When isAllowed is false,
        // NavigationNotAllowed is posted and the use case never inspects the URL, even for a
        // cancel URL.
        return when {
            !isAllowed -> {
                mutableViewEvents.value = SingleEvent(NavigationNotAllowed)
                true
            }
            // The URL may be null here, and the use case decides using both it and the fixed
            // target string.
            scheduleHealthClassWebViewUseCase.isNavigationAllowedToMedicalEmergencyOrAppointmentListScreen(url, "org.kp.m://AppointmentCenter") -> {
                mutableViewEvents.value = SingleEvent(NavigateToAppointmentCenter)
                true
            }
            // This runs only after the appointment-center test, so a URL that matches both posts
            // NavigateToAppointmentCenter.
            scheduleHealthClassWebViewUseCase.handleNavigationBasedOnCancelButtonClickInWebview(url) -> {
                mutableViewEvents.value = SingleEvent(CancelButtonClicked)
                true
            }
            else -> false
        }.exhaustive
    }

    fun shouldHandlePageFinishedLoading(url: String, ncalRescheduleHealthClassModel: NcalRescheduleWebviewUrlModel) {
        // Each time the keep-alive page finishes, the reschedule URL is rebuilt from the model and
        // placed in the event. Other URLs post nothing.
        if (scheduleHealthClassWebViewUseCase.isKeepAliveUrl(url)) {
            mutableViewEvents.value = SingleEvent(KeepAliveUrlReceived(scheduleHealthClassWebViewUseCase.getReScheduleHealthClassNcalUrl(ncalRescheduleHealthClassModel)))
        }
    }
}
