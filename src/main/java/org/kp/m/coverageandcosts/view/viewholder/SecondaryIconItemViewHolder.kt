/*
 * Binds a premium-bill row that also shows a balance. The shared view model is attached once in
 * the constructor. Each bind casts the item to CoverageAndCostsPremiumBillItemState, sets it as
 * the info item, loads its icon into itemIconImageView, and then flushes the bindings.
 */
package org.kp.m.coverageandcosts.view.viewholder

import androidx.core.content.ContextCompat
import org.kp.m.coverageandcosts.databinding.PremiumBillingWithBalanceBinding
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsPremiumBillItemState
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel
import org.kp.m.coverageandcosts.viewmodel.PositionAware
import org.kp.mobile.core.BindingViewHolder

class SecondaryIconItemViewHolder(private val binding: PremiumBillingWithBalanceBinding,
                                  private val viewModel: CoverageAndCostsViewModel) : BindingViewHolder<Any?>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    /**
     * Items that are not PositionAware, or are not premium-bill states, throw ClassCastException.
     */
    override fun bindData(dataModel: Any?) = bindData(dataModel as PositionAware)

    fun bindData(dataModel: PositionAware) {
        val viewModel = dataModel as CoverageAndCostsPremiumBillItemState
        binding.setInfoItem(viewModel)
        with(binding.itemIconImageView) {
            // A null iconId or drawableRes passes null, which clears any earlier icon.
            this.setImageDrawable(
                viewModel.iconId?.drawableRes?.let {
                    ContextCompat.getDrawable(
                        context,
                        it
                    )
                })

        }
        // Runs pending binding expressions now so the row shows this item's values.
        binding.executePendingBindings()
    }
}
