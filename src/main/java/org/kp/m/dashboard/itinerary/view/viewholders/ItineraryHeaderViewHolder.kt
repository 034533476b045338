/*
 * Renders a DashboardUiModel.OnPremWithAppointmentAndHealthTodoUiModel row by data binding. The
 * HomeViewModel is bound once per holder, and the row model on every bindData call.
 */
package org.kp.m.dashboard.itinerary.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class ItineraryHeaderViewHolder(val binding: ViewDataBinding,
                                private val homeViewModel: HomeViewModel
) : BindingViewHolder<DashboardUiModel.OnPremWithAppointmentAndHealthTodoUiModel>(binding) {
    init {
        binding.setVariable(282, homeViewModel)
    }

    override fun bindData(dataModel: DashboardUiModel.OnPremWithAppointmentAndHealthTodoUiModel) {
        // If the layout lacks id 134, setVariable returns false and leaves the row unbound without
        // any error.
        binding.setVariable(134, dataModel)
        binding.executePendingBindings()
    }
}
