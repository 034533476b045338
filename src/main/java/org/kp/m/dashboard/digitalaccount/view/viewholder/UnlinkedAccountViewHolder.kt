/*
 * Binds an unlinked-account row by handing the home view model and the row's model to its data
 * binding.
 */
package org.kp.m.dashboard.digitalaccount.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class UnlinkedAccountViewHolder(val binding: ViewDataBinding, val homeViewModel: HomeViewModel) : BindingViewHolder<DashboardUiModel.UnLinkedAccountUiModel>(binding) {
    override fun bindData(dataModel: DashboardUiModel.UnLinkedAccountUiModel) {
        // Binding variable ids for the home view model and the row data
        binding.setVariable(282, homeViewModel)
        binding.setVariable(93, dataModel)
        // Applies the bindings now instead of on the next frame, so a recycled row shows the new
        // data before it is drawn.
        binding.executePendingBindings()
    }
}
