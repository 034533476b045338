/*
 * Common type for appointment list rows; each row reports the AppointmentViewType it is shown as.
 */
package org.kp.m.appts.appointmentlist.viewmodel.itemstate

import org.kp.m.appts.appointmentlist.view.viewholders.AppointmentViewType

interface ItemState {
    val viewType: AppointmentViewType
}
