/*
 * Binds an ItemBenefitsSummaryWithCusBinding row from a BenefitsAndSummaryWithCUSItemState. The
 * layout data comes through setInfoItem, while the icon inside the nested benefitsSummary binding
 * is loaded in code from the item's resource id.
 */
package org.kp.m.coverageandcosts.view.viewholder

import androidx.core.content.ContextCompat
import org.kp.m.coverageandcosts.databinding.ItemBenefitsSummaryWithCusBinding
import org.kp.m.coverageandcosts.viewmodel.BenefitsAndSummaryWithCUSItemState
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel
import org.kp.m.coverageandcosts.viewmodel.PositionAware
import org.kp.mobile.core.BindingViewHolder

class IconDetailViewHolder(val binding: ItemBenefitsSummaryWithCusBinding,
                           val viewModel: CoverageAndCostsViewModel) : BindingViewHolder<PositionAware>(binding) {

    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: PositionAware) {
        // The adapter must route only BenefitsAndSummaryWithCUSItemState here, or this cast throws
        // ClassCastException.
        binding.setInfoItem(dataModel as BenefitsAndSummaryWithCUSItemState)
        // benefitsSummary is the binding of an included layout, and the icon view lives inside it.
        val item = binding.benefitsSummary
        with(item.iconView) {
            // When iconId is null the drawable is set to null, which clears an icon kept from this
            // row's previous item.
            setImageDrawable(dataModel.iconId?.let { ContextCompat.getDrawable(context, it.drawableRes) })
        }
        binding.executePendingBindings()
    }
}
