/*
 * Renders a DashboardUiModel.OnPremWayfindingUiModel row by data binding, binding the
 * HomeViewModel once per holder and the row model each time the holder is reused.
 */
package org.kp.m.dashboard.itinerary.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class ItineraryAlertViewHolder(val binding: ViewDataBinding,
                               private val homeViewModel: HomeViewModel
) : BindingViewHolder<DashboardUiModel.OnPremWayfindingUiModel>(binding) {

    init {
        // If the layout has no variable with id 282, setVariable returns false rather than
        // failing, and the view model stays unbound.
        binding.setVariable(282, homeViewModel)
    }

    override fun bindData(dataModel: DashboardUiModel.OnPremWayfindingUiModel) {
        binding.setVariable(185, dataModel)
        binding.executePendingBindings()
    }
}
