/*
 * Renders a DashboardUiModel.OnPremWithGreetingUiModel row by data binding. The HomeViewModel
 * stays fixed for the holder's lifetime, while bindData replaces only the row model.
 */
package org.kp.m.dashboard.itinerary.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class ItineraryDetailViewHolder(
        val binding: ViewDataBinding,
        private val homeViewModel: HomeViewModel
) : BindingViewHolder<DashboardUiModel.OnPremWithGreetingUiModel>(binding) {
    init {
        binding.setVariable(282, homeViewModel)
    }

    override fun bindData(dataModel: DashboardUiModel.OnPremWithGreetingUiModel) {
        binding.setVariable(134, dataModel)
        // Pushes the values to the views immediately, so the recycled row is up to date before it
        // is laid out.
        binding.executePendingBindings()
    }
}
