/*
 * Shows the enterprise-booking row with no appointments by passing its model and the HomeViewModel
 * to the layout's binding variables.
 */
package org.kp.m.dashboard.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class GroupViewHolder(
        private val binding: ViewDataBinding,
        private val homeViewModel: HomeViewModel
) : BindingViewHolder<DashboardUiModel.EnterpriseBookingNoAppointmentsUiModel>(binding) {

    override fun bindData(dataModel: DashboardUiModel.EnterpriseBookingNoAppointmentsUiModel) {
        binding.setVariable(249, dataModel)
        // The view model goes into a different variable id than in most other holders here, so
        // this row's layout must declare it under that id.
        binding.setVariable(115, homeViewModel)
        binding.executePendingBindings()
    }
}
