/*
 * Binds a list row for a care team error item state. It attaches the shared view model once and,
 * on each bind, sets the row's state and applies it immediately.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ItemHowCanWeHelpYouCareTeamErrorViewBinding
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouCareTeamErrorItemState

class HelpOptionLinkViewHolder(
    private val binding: ItemHowCanWeHelpYouCareTeamErrorViewBinding,
    private val viewModel: HowCanWeHelpYouViewModel
) : BindingViewHolder<HowCanWeHelpYouCareTeamErrorItemState>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: HowCanWeHelpYouCareTeamErrorItemState) {
        with(binding) {
            // Each bind replaces the previous state, so a reused holder shows only the newest
            // item's values.
            setVariable(BindingVariables.state, dataModel)
            executePendingBindings()
        }
    }
}
