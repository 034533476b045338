/*
 * Binds a SurgeryPartialItemState row by giving its data-binding layout both the list view model
 * and the item state.
 */
package org.kp.m.appts.appointmentlist.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.SurgeryPartialItemState
import org.kp.mobile.core.BindingViewHolder

class ActionViewHolder(val appointmentsViewModel: AppointmentListViewModel, val binding: ViewDataBinding) : BindingViewHolder<SurgeryPartialItemState>(binding) {

    override fun bindData(itemState: SurgeryPartialItemState) {
        binding.setVariable(AppointmentsBR.viewModel, appointmentsViewModel)
        binding.setVariable(AppointmentsBR.surgeryPartialItemState, itemState)
        // Both variables are set on every bind and evaluated at once, so a recycled row shows the
        // new item before it is next drawn.
        binding.executePendingBindings()
    }
}
