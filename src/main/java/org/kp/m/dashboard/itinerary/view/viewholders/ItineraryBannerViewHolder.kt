/*
 * Renders a DashboardUiModel.OnPremWithAppointmentUiModel row by data binding. The HomeViewModel
 * goes in once at construction, and the row model on every bindData call.
 */
package org.kp.m.dashboard.itinerary.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class ItineraryBannerViewHolder(val binding: ViewDataBinding,
                                private val homeViewModel: HomeViewModel
) : BindingViewHolder<DashboardUiModel.OnPremWithAppointmentUiModel>(binding) {

    init {
        binding.setVariable(282, homeViewModel)
    }

    override fun bindData(dataModel: DashboardUiModel.OnPremWithAppointmentUiModel) {
        binding.setVariable(15, dataModel)
        // Applies the bindings now rather than on the next frame, so a reused row doesn't briefly
        // show old data.
        binding.executePendingBindings()
    }

}
