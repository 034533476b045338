/*
 * Binds a header row: the HeaderUiModel and the shared HomeViewModel go into the layout's binding
 * variables, which are then evaluated at once.
 */
package org.kp.m.dashboard.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class CardViewHolder(
        private val binding: ViewDataBinding,
        private val homeViewModel: HomeViewModel
) : BindingViewHolder<DashboardUiModel.HeaderUiModel>(binding) {

    override fun bindData(dataModel: DashboardUiModel.HeaderUiModel) {
        binding.setVariable(110, dataModel)
        binding.setVariable(282, homeViewModel)
        // Evaluating now keeps a recycled row from drawing its old header for a frame.
        binding.executePendingBindings()
    }
}
