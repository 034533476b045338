/*
 * Defines the one-shot events that the schedule-health-class view model sends to its screen: three
 * kinds of navigation, closing the screen, and a keep-alive result that carries the URL to load
 * next.
 */
package org.kp.m.appts.schedulehealthclass.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class ScheduleHealthClassEvent : ViewModelMarker {
    internal object CancelNavigation : ScheduleHealthClassEvent()
    internal data class KeepAliveUrlReceived(val scheduleHealthClassUrl: String) : ScheduleHealthClassEvent()
    internal object AppointmentListNavigation : ScheduleHealthClassEvent()
    internal object MentalHealthEmergencyNavigation : ScheduleHealthClassEvent()
    internal object CloseScreen : ScheduleHealthClassEvent()
}
