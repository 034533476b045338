/*
 * Binds a header row with a left-aligned icon, setting the row model and the HomeViewModel on the
 * layout and evaluating them at once.
 */
package org.kp.m.dashboard.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class TileViewHolder(
        private val binding: ViewDataBinding,
        private val homeViewModel: HomeViewModel
) : BindingViewHolder<DashboardUiModel.HeaderWithLeftAlignedIconUiModel>(binding) {

    override fun bindData(dataModel: DashboardUiModel.HeaderWithLeftAlignedIconUiModel) {
        binding.setVariable(110, dataModel)
        binding.setVariable(282, homeViewModel)
        // Running the bindings now stops recycled rows from drawing the previous row's header for
        // a frame.
        binding.executePendingBindings()
    }
}
