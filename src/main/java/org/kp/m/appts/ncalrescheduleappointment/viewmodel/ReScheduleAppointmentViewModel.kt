/*
 * Drives a web-based appointment reschedule screen. It builds the starting URL from the use case
 * and the environment configuration, and it decides which WebView navigations the app takes over.
 * Each navigation it intercepts becomes a one-shot event on viewEvents, which the screen observes
 * and consumes once.
 */
package org.kp.m.appts.ncalrescheduleappointment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.model.NcalRescheduleWebviewUrlModel
import org.kp.m.appts.ncalrescheduleappointment.usecase.RescheduleAppointmentUseCase
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive

internal class ReScheduleAppointmentViewModel constructor(
    private val buildConfiguration: BuildConfiguration,
    private val reScheduleAppointmentWebViewUseCase: RescheduleAppointmentUseCase
) : DisposableViewModel() {

    /**
     * setValue is used below, so the intercept methods must be called on the main thread.
     */
    private val mutableViewEvents = MutableLiveData<SingleEvent<ReScheduleAppointmentViewEvent>>()
    val viewEvents: LiveData<SingleEvent<ReScheduleAppointmentViewEvent>> = mutableViewEvents

    /**
     * The use case turns the model into the input, and the environment configuration builds the
     * final address from it.
     */
    fun getReScheduleAppointmentNcalUrl(ncalRescheduleWebviewUrlModel: NcalRescheduleWebviewUrlModel) =
        buildConfiguration.environmentConfiguration.getReScheduleAppointmentNcalUrl(
            reScheduleAppointmentWebViewUseCase.getReScheduleAppointmentUrl(
                ncalRescheduleWebviewUrlModel
            )
        )

    fun getSessionKeepAliveUrl(): String {
        return buildConfiguration.environmentConfiguration.sessionKeepAliveUrl
    }

    /**
     * Returns true when the app handles the URL itself and false to let the WebView load it. The
     * branches are checked in order, so with no network every URL, even an app link, is blocked
     * and only the error event is posted.
     */
    fun handleShouldOverrideUrlLoading(isNetworkAvailable: Boolean, urlString: String?): Boolean {
        return when {
            !isNetworkAvailable -> {
                mutableViewEvents.value =
                    SingleEvent(ReScheduleAppointmentViewEvent.ShowNoNetworkError)
                true
            }
            reScheduleAppointmentWebViewUseCase.isNavigationAllowedAppointmentListScreen(
                urlString,
                "org.kp.m://AppointmentCenter"
            ) -> {
                mutableViewEvents.value =
                    SingleEvent(ReScheduleAppointmentViewEvent.NavigateToAppointmentList)
                true
            }
            reScheduleAppointmentWebViewUseCase.isNavigationAllowedAppointmentDetailScreen(
                urlString
            ) -> {
                mutableViewEvents.value =
                    SingleEvent(ReScheduleAppointmentViewEvent.NavigateToAppointmentDetail)
                true
            }
            else -> false
        }.exhaustive
    }

    // The page counts as loaded once the keep-alive URL or the portlet image has been requested
    fun shouldHandlePageFinishedLoading(url: String): Boolean {
        // An empty URL returns false before either substring check runs.
        return url.isNotEmpty() &&
            (
                (
                    url.contains(
                        buildConfiguration.environmentConfiguration.sessionKeepAliveUrl
                    )
                    ) || url.contains("images/selected_portlet.gif")
                )
    }
}
