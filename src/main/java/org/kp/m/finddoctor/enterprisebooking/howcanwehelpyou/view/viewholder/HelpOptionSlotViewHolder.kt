/*
 * Binds a list row for a feature-not-available item state. It attaches the shared view model once,
 * then sets and immediately applies the row's state on each bind call.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.FeatureNotAvailableItemBinding
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouFeatureNotAvailableItemState

class HelpOptionSlotViewHolder(
    private val binding: FeatureNotAvailableItemBinding,
    private val viewModel: HowCanWeHelpYouViewModel
) : BindingViewHolder<HowCanWeHelpYouFeatureNotAvailableItemState>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: HowCanWeHelpYouFeatureNotAvailableItemState) {
        with(binding) {
            // The layout's variable must be named state; otherwise setVariable returns false and
            // the row keeps its earlier values.
            setVariable(BindingVariables.state, dataModel)
            executePendingBindings()
        }
    }
}
