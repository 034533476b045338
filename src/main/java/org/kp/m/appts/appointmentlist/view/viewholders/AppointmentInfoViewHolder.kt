/*
 * Binds an ErrorItemState row by passing the list view model and the item state to its
 * data-binding layout.
 */
package org.kp.m.appts.appointmentlist.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.ErrorItemState
import org.kp.mobile.core.BindingViewHolder

class AppointmentInfoViewHolder(
    val viewModel: AppointmentListViewModel,
    val binding: ViewDataBinding
) : BindingViewHolder<ErrorItemState>(binding) {

    override fun bindData(itemState: ErrorItemState) {
        binding.setVariable(AppointmentsBR.viewModel, viewModel)
        binding.setVariable(AppointmentsBR.errorItemState, itemState)
        // Runs the layout expressions now rather than on the next frame, so a recycled row never
        // shows the previous item's values.
        binding.executePendingBindings()
    }
}
