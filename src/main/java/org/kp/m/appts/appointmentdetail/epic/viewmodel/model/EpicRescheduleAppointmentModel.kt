/*
 * Holds an appointment's reschedule data and derives two decisions from its
 * canRescheduleAppointment, isUserEntitled and isStartTimeOver flags.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.model

import androidx.annotation.StringRes

data class EpicRescheduleAppointmentModel(
    @StringRes val rescheduleAppointmentTitle: Int,
    val csnId: String?,
    val canRescheduleAppointment: Boolean,
    val myChartCID: Boolean?,
    val canRescheduleForScal: Boolean?,
    val isStartTimeOver: Boolean,
    val isUserEntitled: Boolean,
    val isSCalUser: Boolean,
    val bookingId: String? ,
    val visitType: String? ,
    val appointmentDate: String? ,
    val appointmentTime: String? ,
    val isHealthClass:Boolean?
) {

    /**
     * Adds !isStartTimeOver to isAppointmentReschedulable's checks, e.g. reschedulable and
     * entitled but already started gives false.
     */
    fun canDisplayRescheduleOption():Boolean = canRescheduleAppointment &&
            !isStartTimeOver &&
            isUserEntitled

    fun isAppointmentReschedulable():Boolean = canRescheduleAppointment && isUserEntitled
}
