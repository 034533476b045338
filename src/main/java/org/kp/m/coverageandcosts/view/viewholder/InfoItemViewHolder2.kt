/*
 * Binds a text-only feature row. The shared view model is attached once in the constructor, and
 * each bind casts the item to CoverageAndCostsFeatureItemState, sets it as the info item and
 * flushes the bindings, with no image handling.
 */
package org.kp.m.coverageandcosts.view.viewholder

import org.kp.m.coverageandcosts.databinding.ItemProxyErrorUnauthorisedBinding
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel
import org.kp.m.coverageandcosts.viewmodel.PositionAware
import org.kp.mobile.core.BindingViewHolder

class InfoItemViewHolder2(private val binding: ItemProxyErrorUnauthorisedBinding,
                          private val viewModel: CoverageAndCostsViewModel) : BindingViewHolder<Any?>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    /**
     * Items that are not PositionAware throw ClassCastException.
     */
    override fun bindData(dataModel: Any?) = bindData(dataModel as PositionAware)

    fun bindData(dataModel: PositionAware) {
        val viewModel = dataModel as CoverageAndCostsFeatureItemState
        binding.setInfoItem(viewModel)
        // Updates the views now so the row matches its item straight away.
        binding.executePendingBindings()
    }
}
