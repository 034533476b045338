package org.kp.m.dashboard.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel.EnterpriseBookingNoAppointmentsUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel
import org.kp.m.databinding.NoAppointmentsHomeCareTeamBinding

/**
 * The home row for a care team member with no appointments (written from ViewType, which builds it
 * with the row's binding and the home view model): binds the row's state and view model under the
 * ids its binding reads (249 state, 115 view model).
 */
class NoAppointmentsViewHolder(
    val binding: NoAppointmentsHomeCareTeamBinding,
    val homeViewModel: HomeViewModel
) : BindingViewHolder<EnterpriseBookingNoAppointmentsUiModel>(binding) {

    override fun bindData(dataModel: EnterpriseBookingNoAppointmentsUiModel) {
        binding.setVariable(249, dataModel)
        binding.setVariable(115, homeViewModel)
        binding.executePendingBindings()
    }
}
