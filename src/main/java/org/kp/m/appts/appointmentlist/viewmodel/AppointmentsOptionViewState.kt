/*
 * Item state for the options row, telling the view whether to show the "more" button.
 */
package org.kp.m.appts.appointmentlist.viewmodel

import org.kp.m.appts.appointmentlist.view.viewholders.AppointmentViewType
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.ItemState

data class AppointmentsOptionViewState(
        override val viewType: AppointmentViewType,
        val isMoreButtonRequired: Boolean
) : ItemState
