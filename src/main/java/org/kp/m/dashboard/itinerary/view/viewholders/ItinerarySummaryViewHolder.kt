/*
 * Renders a DashboardUiModel.OffPremWithAppointmentAndHealthTodoUiModel row by data binding,
 * binding the HomeViewModel once when built and the row model each time the holder is reused.
 */
package org.kp.m.dashboard.itinerary.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class ItinerarySummaryViewHolder(
    val binding: ViewDataBinding,
    private val homeViewModel: HomeViewModel
) : BindingViewHolder<DashboardUiModel.OffPremWithAppointmentAndHealthTodoUiModel>(binding) {
    init {
        binding.setVariable(282, homeViewModel)
    }

    override fun bindData(dataModel: DashboardUiModel.OffPremWithAppointmentAndHealthTodoUiModel) {
        binding.setVariable(134, dataModel)
        // Applies the bindings immediately rather than on the next frame, so the reused row shows
        // no stale model.
        binding.executePendingBindings()
    }
}
