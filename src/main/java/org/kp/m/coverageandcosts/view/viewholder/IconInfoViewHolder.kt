/*
 * Binds an ItemPageSplitInfoBannerBinding banner from an InfoBannerItemState. The text comes
 * through data binding, and the banner icon is loaded in code from the item's resource id using
 * the view's Context.
 */
package org.kp.m.coverageandcosts.view.viewholder

import androidx.core.content.ContextCompat
import org.kp.m.coverageandcosts.databinding.ItemPageSplitInfoBannerBinding
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel
import org.kp.m.coverageandcosts.viewmodel.InfoBannerItemState
import org.kp.m.coverageandcosts.viewmodel.PositionAware
import org.kp.mobile.core.BindingViewHolder

class IconInfoViewHolder(val binding: ItemPageSplitInfoBannerBinding, val viewModel: CoverageAndCostsViewModel) : BindingViewHolder<PositionAware>(binding) {

    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: PositionAware) {
        // Only InfoBannerItemState may reach this holder, because any other PositionAware makes
        // this cast throw ClassCastException.
        binding.setInfoItem(dataModel as InfoBannerItemState)
        with(binding.iconImageView) {
            // A null iconId leaves the banner with no drawable rather than a stale one from
            // recycling.
            setImageDrawable(dataModel.iconId?.let { ContextCompat.getDrawable(context, it.drawableRes) })
        }
        binding.executePendingBindings()
    }
}
