/*
 * Renders a DashboardUiModel.OnPremHealthTodoUiModel row by data binding, binding the
 * HomeViewModel once when the holder is built and the row model on each bind.
 */
package org.kp.m.dashboard.itinerary.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class ItineraryFooterViewHolder(val binding: ViewDataBinding,
                                private val homeViewModel: HomeViewModel
) : BindingViewHolder<DashboardUiModel.OnPremHealthTodoUiModel>(binding) {

    init {
        // This is set in init because every row this holder shows uses the same view model.
        binding.setVariable(282, homeViewModel)
    }

    override fun bindData(dataModel: DashboardUiModel.OnPremHealthTodoUiModel) {
        binding.setVariable(114, dataModel)
        binding.executePendingBindings()
    }

}
