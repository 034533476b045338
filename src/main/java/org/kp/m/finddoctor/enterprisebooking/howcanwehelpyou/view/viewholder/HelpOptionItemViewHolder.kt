/*
 * Binds a list row for the care team slots-unavailable state. The view model is assigned through
 * the generated property in init, while the per-row state goes through the generic setVariable
 * call in bindData.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.CareTeamSlotsUnavailableBinding
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouSlotUnavailableItemState

class HelpOptionItemViewHolder(
    private val binding: CareTeamSlotsUnavailableBinding,
    private val viewModel: HowCanWeHelpYouViewModel
) : BindingViewHolder<HowCanWeHelpYouSlotUnavailableItemState>(binding) {
    init {
        // Assigned once because every bind of this holder uses the same view model; only the state
        // changes between binds.
        binding.viewModel = viewModel
    }

    override fun bindData(dataModel: HowCanWeHelpYouSlotUnavailableItemState) {
        with(binding) {
            // state is set through the generic variable id, so the layout must declare a
            // variable with that name.
            setVariable(BindingVariables.state, dataModel)
            executePendingBindings()
        }
    }
}
