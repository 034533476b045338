/*
 * Binds a surgeon details row by putting the shared view model into surgeonDetailsViewModel and
 * the item state into surgeonDetailsItemState, then applying the bindings at once.
 */
package org.kp.m.appts.appointmentdetail.epic.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentSurgeonDetailsItemState as SurgeonDetailsItemState
import org.kp.mobile.core.BindingViewHolder

class SurgeonDetailsViewHolder(
    private val viewModel: EpicAppointmentDetailsViewModel,
    private val binding: ViewDataBinding
) : BindingViewHolder<Any?>(binding) {
    fun bindData(dataModel: SurgeonDetailsItemState) {
        // The variable name here differs from the viewModel used by the other holders, so the
        // layout must declare surgeonDetailsViewModel.
        binding.setVariable(AppointmentsBR.surgeonDetailsViewModel, viewModel)
        binding.setVariable(AppointmentsBR.surgeonDetailsItemState, dataModel)
        binding.executePendingBindings()
    }

    override fun bindData(dataModel: Any?) {
        // A row of any other item type makes this cast throw ClassCastException.
        bindData(dataModel as SurgeonDetailsItemState)
    }
}
