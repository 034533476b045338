/*
 * Binds an ItemMceBenefitSummaryBinding row whose content comes only from
 * BenefitsSummaryViewModel, which is attached once per holder in init.
 */
package org.kp.m.coverageandcosts.view.viewholder

import org.kp.m.coverageandcosts.databinding.ItemMceBenefitSummaryBinding
import org.kp.m.coverageandcosts.viewmodel.BenefitsSummaryViewModel
import org.kp.m.coverageandcosts.viewmodel.CoverageItemState
import org.kp.mobile.core.BindingViewHolder

class EmptyViewHolder(val binding: ItemMceBenefitSummaryBinding, viewModel: BenefitsSummaryViewModel) : BindingViewHolder<CoverageItemState>(binding) {

    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: CoverageItemState) {
        // The CoverageItemState is ignored, so this only flushes the view-model-driven bindings
        // immediately.
        binding.executePendingBindings()
    }
}
