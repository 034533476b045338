/*
 * Lists the navigation events that the schedule appointment screen can receive, one object per
 * destination or outcome.
 */
package org.kp.m.appts.scheduleappointment.viewmodel

sealed class ScheduleAppointmentViewEvent {
    object CloseScreen : ScheduleAppointmentViewEvent()
    object AppointmentCenter : ScheduleAppointmentViewEvent()
    object AppointmentList : ScheduleAppointmentViewEvent()
    object MedicalEmergency : ScheduleAppointmentViewEvent()
    object NoNetwork : ScheduleAppointmentViewEvent()
}
