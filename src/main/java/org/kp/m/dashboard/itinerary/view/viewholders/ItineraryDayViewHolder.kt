/*
 * Renders a DashboardUiModel.OffPremWithHealthTodoUiModel row by data binding, with the
 * HomeViewModel set once per holder and the row model set on each bind.
 */
package org.kp.m.dashboard.itinerary.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class ItineraryDayViewHolder(val binding: ViewDataBinding,
                              private val homeViewModel: HomeViewModel
) : BindingViewHolder<DashboardUiModel.OffPremWithHealthTodoUiModel>(binding) {
    init {
        binding.setVariable(282, homeViewModel)
    }

    override fun bindData(dataModel: DashboardUiModel.OffPremWithHealthTodoUiModel) {
        // Id 114 also carries other model types in ItineraryFooterViewHolder and
        // ItineraryLegViewHolder, so this layout's variable must accept
        // OffPremWithHealthTodoUiModel.
        binding.setVariable(114, dataModel)
        binding.executePendingBindings()
    }
}
