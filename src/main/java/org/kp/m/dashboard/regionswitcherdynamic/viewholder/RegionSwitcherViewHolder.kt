/*
 * Binds one dynamic region-switcher row by handing its ui model and the shared home view model to
 * the layout binding, so the layout can read the model and send events to the view model.
 */
package org.kp.m.dashboard.regionswitcherdynamic.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel
import org.kp.m.databinding.HomeRegionChangeBinding

class RegionSwitcherViewHolder(private val homeViewModel: HomeViewModel, private val binding: HomeRegionChangeBinding) : BindingViewHolder<DashboardUiModel.RegionSwitcherDynamicUiModel>(binding) {
    override fun bindData(dataModel: DashboardUiModel.RegionSwitcherDynamicUiModel) {
        // binding variable ids: 229 holds the ui model, 282 the view model
        binding.setVariable(229, dataModel)
        binding.setVariable(282, homeViewModel)
        // Runs the bindings now rather than on the next frame, so a recycled row never briefly
        // shows the previous item's data.
        binding.executePendingBindings()
    }
}
