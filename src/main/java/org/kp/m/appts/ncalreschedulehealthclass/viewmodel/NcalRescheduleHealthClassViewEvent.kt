/*
 * Defines the one-shot events that the reschedule health class view model posts to its view.
 */
package org.kp.m.appts.ncalreschedulehealthclass.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class NcalRescheduleHealthClassViewEvent : ViewModelMarker {
    /**
     * Despite its name, it carries the rebuilt reschedule URL rather than the keep-alive URL.
     */
    data class KeepAliveUrlReceived(val reScheduleHealthClassUrl: String) : NcalRescheduleHealthClassViewEvent()
    object CancelButtonClicked : NcalRescheduleHealthClassViewEvent()
    object NavigateToAppointmentCenter : NcalRescheduleHealthClassViewEvent()
    object NavigationNotAllowed : NcalRescheduleHealthClassViewEvent()
}
