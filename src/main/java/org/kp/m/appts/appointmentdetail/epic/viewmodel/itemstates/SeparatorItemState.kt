/*
 * Marks a divider row in the appointment detail list whose view type defaults to SEPARATOR but can
 * be overridden per instance.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates

import org.kp.m.appts.appointmentdetail.epic.view.viewholder.EpicAppointmentDetailViewType

data class SeparatorItemState(private val viewType: EpicAppointmentDetailViewType = EpicAppointmentDetailViewType.SEPARATOR) : EpicAppointmentItemState {
    override fun getViewType() = viewType

    /**
     * Overrides the data-class default so log output carries the label SeparatorModel and only the
     * view type.
     */
    override fun toString(): String {
        return "SeparatorModel(viewType=$viewType)"
    }
}
