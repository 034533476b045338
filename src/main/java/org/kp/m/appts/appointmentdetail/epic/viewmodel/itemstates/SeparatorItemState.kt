package org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates

import org.kp.m.appts.appointmentdetail.epic.view.viewholder.EpicAppointmentDetailViewType

data class SeparatorItemState(override val viewType: EpicAppointmentDetailViewType = EpicAppointmentDetailViewType.SEPARATOR) : EpicAppointmentItemState {
    /**
     * Overrides the generated toString so logs label it SeparatorModel, not SeparatorItemState.
     */
    override fun toString(): String {
        return "SeparatorModel(viewType=$viewType)"
    }
}
