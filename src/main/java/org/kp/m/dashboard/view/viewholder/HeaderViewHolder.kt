/*
 * Binds the row shown for a kill-switch or denied-entitlement state, passing its model and the
 * HomeViewModel into the layout and evaluating them at once.
 */
package org.kp.m.dashboard.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class HeaderViewHolder(
        private val binding: ViewDataBinding,
        private val homeViewModel: HomeViewModel
) : BindingViewHolder<DashboardUiModel.KillSwitchDeniedEntitlementUiModel>(binding) {

    override fun bindData(dataModel: DashboardUiModel.KillSwitchDeniedEntitlementUiModel) {
        binding.setVariable(139, dataModel)
        // The view model uses its own variable id here, which this row's layout must declare.
        binding.setVariable(287, homeViewModel)
        binding.executePendingBindings()
    }
}
