/*
 * Binds a submit-claim info row. The shared view model is attached once in the constructor. Each
 * bind casts the item to CoverageAndCostsFeatureItemState, sets it as the info item, loads its
 * icon into psFeatureImageView, and then flushes the bindings.
 */
package org.kp.m.coverageandcosts.view.viewholder

import androidx.core.content.ContextCompat
import org.kp.m.coverageandcosts.databinding.ItemCostCoverageSubmitClaimInfoBinding
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel
import org.kp.m.coverageandcosts.viewmodel.PositionAware
import org.kp.mobile.core.BindingViewHolder

class IconInfoItemViewHolder(private val binding: ItemCostCoverageSubmitClaimInfoBinding,
                             private val viewModel: CoverageAndCostsViewModel) : BindingViewHolder<Any?>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    /**
     * Items that are not PositionAware, or are not feature states, throw ClassCastException.
     */
    override fun bindData(dataModel: Any?) = bindData(dataModel as PositionAware)

    fun bindData(dataModel: PositionAware) {
        val viewModel = dataModel as CoverageAndCostsFeatureItemState
        binding.setInfoItem(viewModel)
        with(binding.psFeatureImageView) {
            // A missing iconId or drawableRes gives null, which clears the image.
            this.setImageDrawable(
                viewModel.iconId?.drawableRes?.let {
                    ContextCompat.getDrawable(
                        context,
                        it
                    )
                })

        }
        // Applies the new values at once instead of waiting for the next frame.
        binding.executePendingBindings()
    }
}
