package org.kp.m.dashboard.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

/**
 * This binds a HeaderEnterpriseBookingUiModel row together with the shared HomeViewModel.
 */
class SectionViewHolder(
        private val binding: ViewDataBinding,
        private val homeViewModel: HomeViewModel
) : BindingViewHolder<DashboardUiModel.HeaderEnterpriseBookingUiModel>(binding) {

    override fun bindData(dataModel: DashboardUiModel.HeaderEnterpriseBookingUiModel) {
        // Each variable id must match a variable declared in the bound layout, or setVariable
        // leaves it unset.
        binding.setVariable(74, dataModel)
        binding.setVariable(282, homeViewModel)
        // Bindings are applied now so a recycled row never shows the previous item for a frame.
        binding.executePendingBindings()
    }
}
