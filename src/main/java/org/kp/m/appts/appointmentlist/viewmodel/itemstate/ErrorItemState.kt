/*
 * Wraps an appointments screen state for the error entry; the generated equality compares that
 * state and the view type.
 */
package org.kp.m.appts.appointmentlist.viewmodel.itemstate

import org.kp.m.appts.appointmentlist.view.viewholders.AppointmentViewType
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentsScreenState

 data class ErrorItemState(
    val screenState: AppointmentsScreenState,
    override val viewType: AppointmentViewType = AppointmentViewType.ERROR
) : ItemState
