/*
 * Binds a PendingClaimsItemBinding row from a CoverageAndCostsFeatureItemState. Its alert icon is
 * set in code because the item holds only a resource id, and loading that needs the view's
 * Context.
 */
package org.kp.m.coverageandcosts.view.viewholder

import androidx.core.content.ContextCompat
import org.kp.m.coverageandcosts.databinding.PendingClaimsItemBinding
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel
import org.kp.m.coverageandcosts.viewmodel.PositionAware
import org.kp.mobile.core.BindingViewHolder

class CostViewHolder(val binding: PendingClaimsItemBinding,
                     val viewModel: CoverageAndCostsViewModel) : BindingViewHolder<PositionAware>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: PositionAware) {
        // The adapter must route only CoverageAndCostsFeatureItemState here, because any other
        // PositionAware makes this cast throw ClassCastException.
        binding.setInfoItem(dataModel as CoverageAndCostsFeatureItemState)
        with(binding.alertImageView) {
            // A null iconId sets a null drawable, which clears any icon left over from the item
            // this recycled row showed before.
            setImageDrawable(dataModel.iconId?.let { ContextCompat.getDrawable(context, it.drawableRes) })
        }
        binding.executePendingBindings()
    }
}
