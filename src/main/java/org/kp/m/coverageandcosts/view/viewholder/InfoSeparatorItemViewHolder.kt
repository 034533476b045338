/*
 * Binds an info row that shows no icon. The view model is attached once in the constructor. Each
 * bind casts the item to CoverageAndCostsFeatureItemState, sets it as the info item and flushes
 * the bindings immediately.
 */
package org.kp.m.coverageandcosts.view.viewholder

import org.kp.m.coverageandcosts.databinding.ProxyInfoItemBinding
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel
import org.kp.m.coverageandcosts.viewmodel.PositionAware
import org.kp.mobile.core.BindingViewHolder

class InfoSeparatorItemViewHolder(private val binding: ProxyInfoItemBinding,
                                  private val viewModel: CoverageAndCostsViewModel) : BindingViewHolder<Any?>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    /**
     * Items that are not PositionAware, or are not feature states, fail with ClassCastException.
     */
    override fun bindData(dataModel: Any?) = bindData(dataModel as PositionAware)

    fun bindData(dataModel: PositionAware) {
        val viewModel = dataModel as CoverageAndCostsFeatureItemState
        binding.setInfoItem(viewModel)
        binding.executePendingBindings()
    }
}
