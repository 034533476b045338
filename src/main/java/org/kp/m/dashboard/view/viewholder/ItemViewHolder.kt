/*
 * Binds the go-to-Play-Store row: the HomeViewModel and the row model are set on the layout, then
 * the bindings run immediately.
 */
package org.kp.m.dashboard.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class ItemViewHolder(
        private val binding: ViewDataBinding,
        private val homeViewModel: HomeViewModel
) : BindingViewHolder<DashboardUiModel.GoToPlayStoreUiModel>(binding) {

    override fun bindData(dataModel: DashboardUiModel.GoToPlayStoreUiModel) {
        binding.setVariable(282, homeViewModel)
        binding.setVariable(168, dataModel)
        // Running them now keeps recycled rows from showing stale values until the next frame.
        binding.executePendingBindings()
    }
}
