/*
 * Renders a DashboardUiModel.OffPremWithHealthTodoOnlyUiModel row by data binding. The
 * HomeViewModel is set once at construction, and the row model on each bindData call.
 */
package org.kp.m.dashboard.itinerary.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class ItineraryLegViewHolder(val binding: ViewDataBinding,
                             private val homeViewModel: HomeViewModel
) : BindingViewHolder<DashboardUiModel.OffPremWithHealthTodoOnlyUiModel>(binding) {

    init {
        binding.setVariable(282, homeViewModel)
    }

    override fun bindData(dataModel: DashboardUiModel.OffPremWithHealthTodoOnlyUiModel) {
        // Id 114 carries other model types in other holders, so this layout's variable must accept
        // OffPremWithHealthTodoOnlyUiModel.
        binding.setVariable(114, dataModel)
        binding.executePendingBindings()
    }

}
