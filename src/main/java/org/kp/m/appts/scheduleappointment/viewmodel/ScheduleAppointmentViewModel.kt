/*
 * Turns WebView and exit decisions on the schedule appointment screen into one-shot view events,
 * and picks the URLs that the screen loads from the environment configuration. The screen observes
 * viewEvents and reacts to each event that handleExitBookingNavigationBasedOnModule or
 * handleShouldOverrideUrlLoading posts. URL classification is delegated to the navigation use
 * case. The URL getters and shouldHandlePageFinishedLoading only read configuration and set no
 * state.
 */
package org.kp.m.appts.scheduleappointment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.appts.scheduleappointment.usecase.ScheduleAppointmentNavigationUseCase
import org.kp.m.appts.scheduleappointment.viewmodel.ScheduleAppointmentViewEvent.AppointmentCenter
import org.kp.m.appts.scheduleappointment.viewmodel.ScheduleAppointmentViewEvent.AppointmentList
import org.kp.m.appts.scheduleappointment.viewmodel.ScheduleAppointmentViewEvent.CloseScreen
import org.kp.m.appts.scheduleappointment.viewmodel.ScheduleAppointmentViewEvent.MedicalEmergency
import org.kp.m.appts.scheduleappointment.viewmodel.ScheduleAppointmentViewEvent.NoNetwork
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive

class ScheduleAppointmentViewModel(
    private val buildConfiguration: BuildConfiguration,
    private val scheduleAppointmentWebviewUseCase: ScheduleAppointmentNavigationUseCase
) : DisposableViewModel() {

    /**
     * Only this class writes here, and viewEvents exposes it read-only; each value is wrapped in
     * SingleEvent, and assigning value means callers must be on the main thread.
     */
    private val mutableViewEvents: MutableLiveData<SingleEvent<ScheduleAppointmentViewEvent>> =
        MutableLiveData()
    val viewEvents: LiveData<SingleEvent<ScheduleAppointmentViewEvent>> = mutableViewEvents

    /**
     * A true flag selects the MSGS URL and false selects the NCAL URL.
     */
    fun getScheduleAppointmentNcalUrl(isMSGSorMobileApptsTurnedOff: Boolean): String =
        if (isMSGSorMobileApptsTurnedOff)
            buildConfiguration.environmentConfiguration.msgsScheduleAppointmentUrl
        else
            buildConfiguration.environmentConfiguration.scheduleAppointmentNcalUrl

    fun getSessionKeepAliveUrl(): String =
        buildConfiguration.environmentConfiguration.sessionKeepAliveUrl

    /**
     * AppointmentCenter is posted only when both flags are false; (true, false), (false, true) and
     * (true, true) all post CloseScreen.
     */
    fun handleExitBookingNavigationBasedOnModule(fromMedicalEmergency: Boolean, fromAppointmentsList: Boolean) {
        when {
            !fromMedicalEmergency && !fromAppointmentsList ->
                mutableViewEvents.value = SingleEvent(AppointmentCenter)
            else ->
                mutableViewEvents.value = SingleEvent(CloseScreen)
        }
    }

    /**
     * Conditions are tried in order and the first match wins, so being offline posts NoNetwork
     * without inspecting the URL. A true result means an event was posted and the WebView should
     * not load the URL itself. For example, when online with a URL whose rule names the
     * AppointmentCenter key, only the AppointmentCenter event is posted and the list check is
     * skipped.
     */
    fun handleShouldOverrideUrlLoading(isNetWorkAvailable: Boolean, urlString: String?): Boolean {
        val isHandled = when {
            !isNetWorkAvailable -> {
                mutableViewEvents.value = SingleEvent(NoNetwork)
                true
            }
            // The second argument is the destination key that the URL's intercept rule must name
            // for this branch to match.
            scheduleAppointmentWebviewUseCase.isNavigationAllowedToMedicalEmergencyOrAppointmentListScreen(
                urlString, "org.kp.m://MedicalMentalHealthEmergency"
            ) -> {
                mutableViewEvents.value = SingleEvent(MedicalEmergency)
                true
            }
            scheduleAppointmentWebviewUseCase.isNavigationAllowedToMedicalEmergencyOrAppointmentListScreen(
                urlString, "org.kp.m://AppointmentCenter"
            ) -> {
                mutableViewEvents.value = SingleEvent(AppointmentCenter)
                true
            }
            // Reached only when neither destination key matched.
            scheduleAppointmentWebviewUseCase.isNavigationAllowedAppointmentListScreenOrDashboard(urlString) -> {
                mutableViewEvents.value = SingleEvent(AppointmentList)
                true
            }
            else -> false
        }
        return isHandled.exhaustive
    }
/**
 * An empty URL returns false before any contains check; any other URL matches if it contains the
 * configured keep-alive URL or the selected_portlet.gif path.
 */
fun shouldHandlePageFinishedLoading(url: String) =
    url.isNotEmpty() && (url.contains(buildConfiguration.environmentConfiguration.sessionKeepAliveUrl) ||
            url.contains("images/selected_portlet.gif"))
}
