package org.kp.m.finddoctor.enterprisebooking.careteam.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.CareTeamListErrorViewBinding
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.CareTeamErrorItemState

class CareTeamProviderViewHolder(
    val binding: CareTeamListErrorViewBinding,
    val ebViewModel: CareTeamViewModel
) : BindingViewHolder<CareTeamErrorItemState>(binding) {
    override fun bindData(dataModel: CareTeamErrorItemState) {
        // The care team view model goes under the viewModel variable name, and takes effect only
        // if the error layout declares a variable by that name.
        binding.setVariable(BindingVariables.viewModel, ebViewModel)
        binding.setVariable(BindingVariables.state, dataModel)
        binding.executePendingBindings()
    }
}
