/*
 * Binds a member transition UI model to a data-binding layout by setting the shared HomeViewModel
 * and the item as layout variables.
 */
package org.kp.m.dashboard.membertransition.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.BR
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class MemberTransitionViewHolder(private val viewModel: HomeViewModel, val binding: ViewDataBinding) : BindingViewHolder<DashboardUiModel.MemberTransitionUiModel>(binding) {
    override fun bindData(dataModel: DashboardUiModel.MemberTransitionUiModel) {
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.memberData, dataModel)
        // Forces both variables to apply now instead of on the next scheduled pass, so the view
        // shows this item's data when bindData returns.
        binding.executePendingBindings()
    }
}
