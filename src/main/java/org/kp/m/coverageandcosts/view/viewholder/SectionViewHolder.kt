/*
 * Binds an ItemDeductibleTrackerLayoutBinding row. The CoverageAndCostsViewModel is set once in
 * init, and each bind supplies a CoverageAndCostDeductibleTrackerItemState before flushing the
 * bindings.
 */
package org.kp.m.coverageandcosts.view.viewholder

import org.kp.m.coverageandcosts.databinding.ItemDeductibleTrackerLayoutBinding
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostDeductibleTrackerItemState
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel
import org.kp.m.coverageandcosts.viewmodel.PositionAware
import org.kp.mobile.core.BindingViewHolder

class SectionViewHolder(val binding: ItemDeductibleTrackerLayoutBinding,
                        val viewModel: CoverageAndCostsViewModel) : BindingViewHolder<PositionAware>(binding) {

    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: PositionAware) {
        // The adapter must route only CoverageAndCostDeductibleTrackerItemState here, because any
        // other PositionAware makes this cast throw ClassCastException.
        binding.setInfoItem(dataModel as CoverageAndCostDeductibleTrackerItemState)
        binding.executePendingBindings()
    }
}
