/*
 * Binds an action row by passing the shared HomeViewModel and the row's ViewDetailUiModel to the
 * layout binding, then runs pending bindings at once so a reused row shows this model before it is
 * measured.
 */
package org.kp.m.dashboard.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel.ViewDetailUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class ActionViewHolder(val binding: ViewDataBinding, private val homeViewModel: HomeViewModel) :
    BindingViewHolder<ViewDetailUiModel>(binding) {

    override fun bindData(dataModel: ViewDetailUiModel) {
        binding.setVariable(282, homeViewModel)
        binding.setVariable(93, dataModel)
        binding.executePendingBindings()
    }
}
