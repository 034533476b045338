/*
 * Shows one language dropdown row in the slotting-page filter list.
 * SlottingPageFilterLanguageViewType creates it, and its layout binding receives the shared view
 * model plus a LanguageItemState on each bind.
 */
package org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.LanguageDropdownBinding
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingPageFilterViewModel
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.LanguageItemState

class LanguageViewHolder(
    private val binding: LanguageDropdownBinding,
    private val viewModel: SlottingPageFilterViewModel
) : BindingViewHolder<LanguageItemState>(binding) {

    /**
     * Bound once: every language row shares the same viewModel, so rebinding only swaps state.
     */
    init {
        binding.viewModel = viewModel
    }

    /**
     * Writes the item into the state binding variable and flushes it straight away, so the
     * recycled row reflects this item before layout.
     */
    override fun bindData(dataModel: LanguageItemState) {
        binding.run {
            setVariable(BindingVariables.state, dataModel)
            executePendingBindings()
        }
    }
}
