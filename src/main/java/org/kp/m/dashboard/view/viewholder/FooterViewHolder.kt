/*
 * Binds the surgical kill-switch error row: its model and the shared HomeViewModel go into the
 * layout's variables and are evaluated at once.
 */
package org.kp.m.dashboard.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel
import org.kp.m.databinding.ItemHomeSurgicalKillswitchErrorViewBinding

class FooterViewHolder(
        private val binding: ItemHomeSurgicalKillswitchErrorViewBinding,
        private val homeViewModel: HomeViewModel
) : BindingViewHolder<DashboardUiModel.KillSwitchSurgicalErrorUiModel>(binding) {
    override fun bindData(dataModel: DashboardUiModel.KillSwitchSurgicalErrorUiModel) {
        binding.setVariable(82, dataModel)
        binding.setVariable(282, homeViewModel)
        // Running the bindings now means a recycled row never draws the last item's values for a
        // frame.
        binding.executePendingBindings()
    }
}
