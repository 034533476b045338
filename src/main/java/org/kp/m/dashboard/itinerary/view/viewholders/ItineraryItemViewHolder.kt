/*
 * Renders a DashboardUiModel.OffPremBedsideUiModel row by data binding, binding the HomeViewModel
 * once per holder and the row model each time the holder is reused.
 */
package org.kp.m.dashboard.itinerary.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class ItineraryItemViewHolder(
    val binding: ViewDataBinding,
    private val homeViewModel: HomeViewModel
) : BindingViewHolder<DashboardUiModel.OffPremBedsideUiModel>(binding) {
    init {
        binding.setVariable(282, homeViewModel)
    }

    override fun bindData(dataModel: DashboardUiModel.OffPremBedsideUiModel) {
        binding.setVariable(134, dataModel)
        // Applies the new model at once instead of on the next frame, so reused rows don't show
        // old data.
        binding.executePendingBindings()
    }
}
