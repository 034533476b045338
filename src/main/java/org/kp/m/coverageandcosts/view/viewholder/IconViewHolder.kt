/*
 * Binds an ItemCostCoverageGoPaperlessBinding row from a CoverageAndCostsFeatureItemState. The
 * layout gets the item through data binding, while the icon drawable is loaded here from the
 * item's resource id.
 */
package org.kp.m.coverageandcosts.view.viewholder

import androidx.core.content.ContextCompat
import org.kp.m.coverageandcosts.databinding.ItemCostCoverageGoPaperlessBinding
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel
import org.kp.m.coverageandcosts.viewmodel.PositionAware
import org.kp.mobile.core.BindingViewHolder

class IconViewHolder(val binding: ItemCostCoverageGoPaperlessBinding,
                     val viewModel: CoverageAndCostsViewModel) : BindingViewHolder<PositionAware>(binding) {

    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: PositionAware) {
        // Only CoverageAndCostsFeatureItemState may reach this holder, because any other
        // PositionAware makes this cast throw ClassCastException.
        binding.setInfoItem(dataModel as CoverageAndCostsFeatureItemState)
        with(binding.iconImageView) {
            // A null iconId sets a null drawable, which clears whatever icon the recycled view
            // held.
            setImageDrawable(dataModel.iconId?.let { ContextCompat.getDrawable(context, it.drawableRes) })
        }
        binding.executePendingBindings()
    }
}
