/*
 * Binds a feature row whose icon goes into arrowImageView. The shared view model is attached once
 * in the constructor. Each bind casts the item to CoverageAndCostsFeatureItemState, sets it as the
 * info item, sets the drawable and flushes the bindings.
 */
package org.kp.m.coverageandcosts.view.viewholder

import androidx.core.content.ContextCompat
import org.kp.m.coverageandcosts.databinding.CostCoverageItemBinding
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel
import org.kp.m.coverageandcosts.viewmodel.PositionAware
import org.kp.mobile.core.BindingViewHolder

class IconItemViewHolder2(
    private val binding: CostCoverageItemBinding,
    private val viewModel: CoverageAndCostsViewModel
) : BindingViewHolder<Any?>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    /**
     * Items of any other type throw ClassCastException here or at the cast below.
     */
    override fun bindData(dataModel: Any?) = bindData(dataModel as PositionAware)

    fun bindData(dataModel: PositionAware) {
        val viewModel = dataModel as CoverageAndCostsFeatureItemState
        binding.setInfoItem(viewModel)
        with(binding.arrowImageView) {
            // A null iconId or drawableRes yields null and leaves the arrow view empty.
            this.setImageDrawable(viewModel.iconId?.drawableRes?.let {
                ContextCompat.getDrawable(context, it)
            })

        }
        binding.executePendingBindings()
    }
}
