/*
 * Renders a DashboardUiModel.OffPremPastVisitInformationUiModel row by data binding, binding the
 * HomeViewModel once per holder and the row model on every bind.
 */
package org.kp.m.dashboard.itinerary.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class ItineraryNoteViewHolder(
    val binding: ViewDataBinding,
    private val homeViewModel: HomeViewModel
) : BindingViewHolder<DashboardUiModel.OffPremPastVisitInformationUiModel>(binding) {
    init {
        binding.setVariable(282, homeViewModel)
    }

    override fun bindData(dataModel: DashboardUiModel.OffPremPastVisitInformationUiModel) {
        binding.setVariable(179, dataModel)
        // Flushes the bindings right away, so the reused row reflects this model before it draws.
        binding.executePendingBindings()
    }
}
