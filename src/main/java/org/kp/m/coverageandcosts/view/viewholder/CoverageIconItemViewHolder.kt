/*
 * Binds one premium-bill row: the constructor attaches the shared CoverageAndCostsViewModel once,
 * and each bind casts the item to CoverageAndCostsPremiumBillItemState, sets it as the info item,
 * loads its icon into premiumIcon, then flushes the bindings.
 */
package org.kp.m.coverageandcosts.view.viewholder

import androidx.core.content.ContextCompat
import org.kp.m.coverageandcosts.databinding.PremiumBillingBinding
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsPremiumBillItemState
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel
import org.kp.m.coverageandcosts.viewmodel.PositionAware
import org.kp.mobile.core.BindingViewHolder

class CoverageIconItemViewHolder(private val binding: PremiumBillingBinding,
                                 private val viewModel: CoverageAndCostsViewModel) : BindingViewHolder<Any?>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    /**
     * Items that are not PositionAware throw ClassCastException here, before the typed overload
     * runs.
     */
    override fun bindData(dataModel: Any?) = bindData(dataModel as PositionAware)

    fun bindData(dataModel: PositionAware) {
        val viewModel = dataModel as CoverageAndCostsPremiumBillItemState
        binding.setInfoItem(viewModel)
        with(binding.premiumIcon) {
            // A null iconId or drawableRes passes null, which clears any icon left from an earlier
            // bind.
            this.setImageDrawable(
                viewModel.iconId?.drawableRes?.let {
                    ContextCompat.getDrawable(
                        context,
                        it
                    )
                })

        }
        // Forces binding expressions to run now rather than on the next frame, so the row shows
        // this item's values immediately.
        binding.executePendingBindings()
    }
}
