/*
 * Binds a non-PCP care team card row in the list: the care team view model is attached once when
 * the holder is built, and each bind hands the row's item state to the layout and flushes pending
 * bindings so a recycled card shows the new member right away.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ItemNonPcpCareTeamCardBinding
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingNonPcpCareTeamFeatureItemState

class CareTeamActionViewHolder(
    val binding: ItemNonPcpCareTeamCardBinding,
    val viewModel: CareTeamViewModel
) : BindingViewHolder<EnterpriseBookingNonPcpCareTeamFeatureItemState>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    /**
     * Member state uses the nonPcpCareTeamMemberItem variable, not dataModel, so the layout must
     * read it under that name.
     */
    override fun bindData(dataModel: EnterpriseBookingNonPcpCareTeamFeatureItemState) {
        binding.setVariable(BindingVariables.nonPcpCareTeamMemberItem, dataModel)
        binding.executePendingBindings()
    }
}
