package org.kp.m.dashboard.getcare.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel.AfterHourCareUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class AfterHourCareViewHolder(val binding: ViewDataBinding, val homeViewModel: HomeViewModel) :
    BindingViewHolder<AfterHourCareUiModel>(binding) {

    override fun bindData(dataModel: AfterHourCareUiModel) {
        // Generated data binding variable ids for the model and the home view model
        binding.setVariable(10, dataModel)
        binding.setVariable(282, homeViewModel)
        // Applies the bindings immediately, so a recycled row does not show the previous item's
        // data for a frame.
        binding.executePendingBindings()
    }
}
