/*
 * Binds the enterprise-booking header row for a denied care-team member by passing the item model
 * and HomeViewModel into the binding under their variable ids, then evaluating the bindings
 * immediately.
 */
package org.kp.m.dashboard.enterprisebookingcareteam.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel.EnterpriseBookingCareTeamMemberDeniedUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class EnterpriseBookingHeaderViewHolder(val viewModel: HomeViewModel, val binding: ViewDataBinding)
  : BindingViewHolder<EnterpriseBookingCareTeamMemberDeniedUiModel>(binding) {

  override fun bindData(dataModel: EnterpriseBookingCareTeamMemberDeniedUiModel) {
    binding.let {
      it.setVariable(249, dataModel)
      it.setVariable(115, viewModel)
      it.executePendingBindings()
    }
  }
}
