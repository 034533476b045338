/*
 * Binds an ItemCostCoverageBillpayBinding row. The CoverageAndCostsViewModel is attached once in
 * init, and each bind supplies a CoverageAndCostsBillPayItemState and flushes the bindings
 * immediately.
 */
package org.kp.m.coverageandcosts.view.viewholder

import org.kp.m.coverageandcosts.databinding.ItemCostCoverageBillpayBinding
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsBillPayItemState
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel
import org.kp.m.coverageandcosts.viewmodel.PositionAware
import org.kp.mobile.core.BindingViewHolder

class ItemViewHolder(val binding: ItemCostCoverageBillpayBinding,
                     val viewModel: CoverageAndCostsViewModel) : BindingViewHolder<PositionAware>(binding) {

    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: PositionAware) {
        // Only CoverageAndCostsBillPayItemState may reach this holder, because any other
        // PositionAware makes this cast throw ClassCastException.
        binding.setInfoItem(dataModel as CoverageAndCostsBillPayItemState)
        binding.executePendingBindings()
    }
}
