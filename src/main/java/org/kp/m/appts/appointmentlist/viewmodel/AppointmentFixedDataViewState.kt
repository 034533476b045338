/*
 * Item state for a list row that carries only its view type and holds no data of its own.
 */
package org.kp.m.appts.appointmentlist.viewmodel

import org.kp.m.appts.appointmentlist.view.viewholders.AppointmentViewType
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.ItemState

data class AppointmentFixedDataViewState(
        override val viewType: AppointmentViewType
) : ItemState
