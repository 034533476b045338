/*
 * Lists the one-shot signals the reschedule-appointment view model posts for its screen to act on.
 */
package org.kp.m.appts.ncalrescheduleappointment.viewmodel

internal sealed class ReScheduleAppointmentViewEvent {
    object ShowNoNetworkError : ReScheduleAppointmentViewEvent()
    object NavigateToAppointmentList : ReScheduleAppointmentViewEvent()
    object NavigateToAppointmentDetail : ReScheduleAppointmentViewEvent()
}
