/*
 * Binds a care team member card: the shared care team view model is set once at construction, and
 * each bind passes the row's item state as careTeamMemberItem and runs pending bindings at once so
 * a reused row shows the new member before it is drawn.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.CareTeamItemBinding3
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingCareTeamFeatureItemState

class CareTeamDetailViewHolder(
    private val binding: CareTeamItemBinding3,
    val viewModel: CareTeamViewModel
) : BindingViewHolder<EnterpriseBookingCareTeamFeatureItemState>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: EnterpriseBookingCareTeamFeatureItemState) {
        binding.setVariable(BindingVariables.careTeamMemberItem, dataModel)
        binding.executePendingBindings()
    }
}
