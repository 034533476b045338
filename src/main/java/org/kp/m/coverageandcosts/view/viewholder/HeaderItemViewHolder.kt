/*
 * Binds a section header: each bind casts the item to CoverageAndCostsHeaderItemState, sets it as
 * the header variable and flushes the bindings. No view model is attached.
 */
package org.kp.m.coverageandcosts.view.viewholder

import org.kp.m.coverageandcosts.databinding.CoverageHeaderBinding
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsHeaderItemState
import org.kp.m.coverageandcosts.viewmodel.PositionAware
import org.kp.mobile.core.BindingViewHolder

class HeaderItemViewHolder(private val binding: CoverageHeaderBinding) : BindingViewHolder<Any?>(binding) {

    /**
     * Items that are not PositionAware throw ClassCastException before the typed overload runs.
     */
    override fun bindData(dataModel: Any?) = bindData(dataModel as PositionAware)

    fun bindData(dataModel: PositionAware) {
        val viewModel = dataModel as CoverageAndCostsHeaderItemState
        binding.setHeaderItem(viewModel)
        binding.executePendingBindings()
    }
}
