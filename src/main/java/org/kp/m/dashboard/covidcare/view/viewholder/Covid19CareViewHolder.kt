package org.kp.m.dashboard.covidcare.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class Covid19CareViewHolder(
    private val binding: ViewDataBinding,
    private val homeViewModel: HomeViewModel
) : BindingViewHolder<DashboardUiModel.Covid19CareUiModel>(binding) {

    /**
     * Set once per holder, since the same view model serves every bound item.
     */
    init {
        // Binding variable id of the home view model
        binding.setVariable(282, this.homeViewModel)
    }

    override fun bindData(dataModel: DashboardUiModel.Covid19CareUiModel) {
        // Binding variable id of the data model
        binding.setVariable(54, dataModel)
        // Applies the new values now rather than on the next frame, so a recycled view does not
        // briefly show the previous item.
        binding.executePendingBindings()
    }
}
