package org.kp.m.dashboard.gmw.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

/**
 * The home view model is bound once per holder; only the item variable changes when a row is
 * reused.
 */
class GmwViewHolder(private val binding: ViewDataBinding, private val homeViewModel: HomeViewModel) : BindingViewHolder<DashboardUiModel.GmwUiModel>(binding) {
    init {
        // Data binding variable id of the home view model
        binding.setVariable(282, homeViewModel)
    }
    override fun bindData(dataModel: DashboardUiModel.GmwUiModel) {
        // Data binding variable id of the item model
        binding.setVariable(99, dataModel)
        // Forces the bindings to apply now, so a reused row doesn't show the previous item until
        // the next frame.
        binding.executePendingBindings()
    }
}
