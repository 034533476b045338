/*
 * Turns WebView URL events into screen events by asking the use case how to classify each URL.
 * handleShouldOverrideUrlLoading covers links the page is about to open, and
 * shouldHandlePageFinishedLoading covers pages that have finished loading. Each event is posted
 * through mutableViewEvents, wrapped in SingleEvent.
 */
package org.kp.m.appts.schedulehealthclass.viewmodel

import org.kp.m.appts.schedulehealthclass.usecase.ScheduleHealthClassUseCase
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.viewmodel.BaseViewModel2

class ScheduleHealthClassViewModel(private val scheduleHealthClassWebViewUseCase: ScheduleHealthClassUseCase) : BaseViewModel2<Any, ScheduleHealthClassEvent>() {

    val scheduleHealthClassNcalUrl get() = scheduleHealthClassWebViewUseCase.scheduleHealthClassNcalUrl

    val sessionKeepAliveUrl get() = scheduleHealthClassWebViewUseCase.sessionKeepAliveUrl

    /**
     * Returns true exactly when an event was posted. Being offline is checked first, so it wins
     * over every URL match. The emergency check runs before the appointment-list check, so a URL
     * that matches both yields MentalHealthEmergencyNavigation.
     */
    fun handleShouldOverrideUrlLoading(isOnline: Boolean, url: String?): Boolean =
        when {
            !isOnline -> {
                mutableViewEvents.value = SingleEvent(ScheduleHealthClassEvent.CloseScreen)
                true
            }
            scheduleHealthClassWebViewUseCase.isNavigationAllowedToMedicalEmergencyOrAppointmentListScreen(url, "org.kp.m://MedicalMentalHealthEmergency") -> {
                mutableViewEvents.value = SingleEvent(ScheduleHealthClassEvent.MentalHealthEmergencyNavigation)
                true
            }
            scheduleHealthClassWebViewUseCase.isNavigationAllowedToMedicalEmergencyOrAppointmentListScreen(url, "org.kp.m://AppointmentCenter") -> {
                mutableViewEvents.value = SingleEvent(ScheduleHealthClassEvent.AppointmentListNavigation)
                true
            }
            scheduleHealthClassWebViewUseCase.handleNavigationBasedOnCancelButtonClickInWebview(url) -> {
                mutableViewEvents.value = SingleEvent(ScheduleHealthClassEvent.CancelNavigation)
                true
            }
            else -> false
        }.exhaustive

    /**
     * When the loaded page is the keep-alive URL, the event carries the Ncal scheduling URL rather
     * than the keep-alive URL itself.
     */
    fun shouldHandlePageFinishedLoading(url: String) {
        if (scheduleHealthClassWebViewUseCase.isKeepAliveUrl(url)) {
            mutableViewEvents.value = SingleEvent(ScheduleHealthClassEvent.KeepAliveUrlReceived(scheduleHealthClassWebViewUseCase.scheduleHealthClassNcalUrl))
        }
    }
}
