/*
 * Binds the popular-services search row. The shared view model is attached once in the
 * constructor. Each bind casts the item to CoverageAndCostsPopularSearchesItemState, sets it as
 * the info item and flushes the bindings.
 */
package org.kp.m.coverageandcosts.view.viewholder

import org.kp.m.coverageandcosts.databinding.ItemSearchForPopularServicesBinding
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsPopularSearchesItemState
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel
import org.kp.m.coverageandcosts.viewmodel.PositionAware
import org.kp.mobile.core.BindingViewHolder

class SummaryItemViewHolder(private val binding: ItemSearchForPopularServicesBinding,
                            private val viewModel: CoverageAndCostsViewModel) : BindingViewHolder<Any?>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    /**
     * Items that are not PositionAware throw ClassCastException.
     */
    override fun bindData(dataModel: Any?) = bindData(dataModel as PositionAware)

    fun bindData(dataModel: PositionAware) {
        // A PositionAware item of any other state type also fails here.
        val viewModel = dataModel as CoverageAndCostsPopularSearchesItemState
        binding.setInfoItem(viewModel)
        binding.executePendingBindings()
    }
}
