/*
 * Binds the message card shown when care team access is denied. The view model is set once in
 * init, and bindData publishes the row state through the generated BR.careTeamItem id, so the
 * layout must declare a variable of exactly that name.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BR
import org.kp.m.finddoctor.databinding.CareTeamDeniedMessageBinding
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingCareTeamDeniedItemState

class CareTeamSectionViewHolder(
    val binding: CareTeamDeniedMessageBinding,
    val viewModel: CareTeamViewModel
) : BindingViewHolder<EnterpriseBookingCareTeamDeniedItemState>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: EnterpriseBookingCareTeamDeniedItemState) {
        binding.setVariable(BR.careTeamItem, dataModel)
        binding.executePendingBindings()
    }
}
