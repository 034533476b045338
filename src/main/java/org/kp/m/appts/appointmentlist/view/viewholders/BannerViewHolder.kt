/*
 * Binds an AppointmentRefreshState row, but only the list view model reaches the layout.
 */
package org.kp.m.appts.appointmentlist.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.AppointmentRefreshState
import org.kp.mobile.core.BindingViewHolder

class BannerViewHolder(val viewModel: AppointmentListViewModel, val binding: ViewDataBinding) : BindingViewHolder<AppointmentRefreshState>(binding) {

    /**
     * The item state is never set on the binding, so everything this row shows comes from
     * expressions over the view model.
     */
    override fun bindData(itemState: AppointmentRefreshState) {
        binding.setVariable(AppointmentsBR.viewModel, viewModel)
        binding.executePendingBindings()
    }
}
