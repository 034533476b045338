package org.kp.m.finddoctor.enterprisebooking.careteam.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ItemChooseMemberCareTeamCardBinding
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingChooseMemberFeatureItemState

class CareTeamFooterViewHolder(
    val binding: ItemChooseMemberCareTeamCardBinding,
    val viewModel: CareTeamViewModel
) : BindingViewHolder<EnterpriseBookingChooseMemberFeatureItemState>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    /**
     * The item state goes under the state variable, and the bindings are flushed at once so a
     * recycled card updates in place.
     */
    override fun bindData(dataModel: EnterpriseBookingChooseMemberFeatureItemState) {
        binding.setVariable(BindingVariables.state, dataModel)
        binding.executePendingBindings()
    }
}
