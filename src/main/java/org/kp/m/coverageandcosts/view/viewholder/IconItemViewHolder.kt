/*
 * Binds a CostCoverageSubmitClaimInfoBinding row from a CoverageAndCostsFeatureItemState. The item
 * goes through data binding, and the icon is loaded in code because the item carries only a
 * drawable resource id.
 */
package org.kp.m.coverageandcosts.view.viewholder

import androidx.core.content.ContextCompat
import org.kp.m.coverageandcosts.databinding.CostCoverageSubmitClaimInfoBinding
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel
import org.kp.m.coverageandcosts.viewmodel.PositionAware
import org.kp.mobile.core.BindingViewHolder

class IconItemViewHolder(val binding: CostCoverageSubmitClaimInfoBinding,
                         val viewModel: CoverageAndCostsViewModel) : BindingViewHolder<PositionAware>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: PositionAware) {
        // The adapter must send only CoverageAndCostsFeatureItemState here, or this cast throws
        // ClassCastException.
        binding.setInfoItem(dataModel as CoverageAndCostsFeatureItemState)
        with(binding.iconImageView) {
            // With a null iconId a null drawable is set, so a recycled row drops the icon of the
            // item it showed before.
            setImageDrawable(dataModel.iconId?.let { ContextCompat.getDrawable(context, it.drawableRes) })
        }
        binding.executePendingBindings()
    }
}
