/*
 * Renders a DashboardUiModel.OffPremWithAppointmentUiModel row by data binding. The HomeViewModel
 * is set once per holder, and the row model on each bindData call.
 */
package org.kp.m.dashboard.itinerary.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class ItineraryStopViewHolder(
    val binding: ViewDataBinding,
    private val homeViewModel: HomeViewModel
) : BindingViewHolder<DashboardUiModel.OffPremWithAppointmentUiModel>(binding) {
    init {
        binding.setVariable(282, homeViewModel)
    }

    override fun bindData(dataModel: DashboardUiModel.OffPremWithAppointmentUiModel) {
        // Id 15 also carries OnPremWithAppointmentUiModel in ItineraryBannerViewHolder, so each
        // layout's variable must accept its own type.
        binding.setVariable(15, dataModel)
        binding.executePendingBindings()
    }
}
