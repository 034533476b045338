/*
 * Holds the three strings for a manage-notification row in the appointment list; viewType defaults
 * to MANAGE_NOTIFICATION, so callers need not pass it.
 */
package org.kp.m.appts.appointmentlist.viewmodel.itemstate

import org.kp.m.appts.appointmentlist.view.viewholders.AppointmentViewType

data class ManageNotificationState(
    val bottomDescription: String,
    val manageNotification: String,
    val manageNotificationDescription: String,
    override val viewType: AppointmentViewType = AppointmentViewType.MANAGE_NOTIFICATION
) : ItemState
