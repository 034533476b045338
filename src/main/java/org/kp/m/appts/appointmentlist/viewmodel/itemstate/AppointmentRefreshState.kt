/*
 * Marks the refresh entry in the appointment list and carries only its view type, which defaults
 * to REFRESH. Two instances are equal whenever their view types match, so all default-built
 * instances are interchangeable.
 */
package org.kp.m.appts.appointmentlist.viewmodel.itemstate

import org.kp.m.appts.appointmentlist.view.viewholders.AppointmentViewType

 class AppointmentRefreshState(
    override val viewType: AppointmentViewType = AppointmentViewType.REFRESH
) : ItemState {
    override fun toString(): String = "AppointmentRefreshState(viewType=$viewType)"


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppointmentRefreshState) return false
        if (viewType != other.viewType) return false

        return true
    }

    override fun hashCode(): Int {
        return viewType.hashCode()
    }

}
