/*
 * Binds one appointment row by setting the list view model and the row's AppointmentItemState as
 * layout variables, then running the bindings.
 */
package org.kp.m.appts.appointmentlist.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.AppointmentItemState
import org.kp.mobile.core.BindingViewHolder

class AppointmentViewHolder(
    private val viewModel: AppointmentListViewModel,
    private val binding: ViewDataBinding
) : BindingViewHolder<AppointmentItemState>(binding) {
    override fun bindData(itemState: AppointmentItemState) {
        binding.setVariable(AppointmentsBR.viewModel, viewModel)
        binding.setVariable(AppointmentsBR.appointmentItem, itemState)
        // Bindings run now rather than on the next frame, so a recycled row never shows the
        // previous item's data.
        binding.executePendingBindings()
    }
}
