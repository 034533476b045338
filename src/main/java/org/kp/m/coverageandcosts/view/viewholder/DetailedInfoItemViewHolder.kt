/*
 * Binds a feature row that has an icon, a shaped name background and a separator. The shared view
 * model is attached once in the constructor. Each bind sets the CoverageAndCostsFeatureItemState,
 * loads the icon and its accessibility label, picks the name background from cornerRadiusType,
 * toggles the separator, and then flushes the bindings.
 */
package org.kp.m.coverageandcosts.view.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import org.kp.m.coverageandcosts.databinding.ItemCostCoverageWithHeaderBinding
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel
import org.kp.m.coverageandcosts.viewmodel.PositionAware
import org.kp.mobile.core.BindingViewHolder
import org.kp.mobile.core.setVisibleOrGone

class DetailedInfoItemViewHolder(
    private val binding: ItemCostCoverageWithHeaderBinding,
    private val viewModel: CoverageAndCostsViewModel
) : BindingViewHolder<Any?>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: Any?) = bindData(dataModel as PositionAware)

    fun bindData(dataModel: PositionAware) {
        // Items that are PositionAware but not CoverageAndCostsFeatureItemState fail this cast
        // with ClassCastException.
        val viewModel = dataModel as CoverageAndCostsFeatureItemState
        binding.setInfoItem(viewModel)
        with(binding.binding.itemIconImageView) {
            this.setImageDrawable(
                viewModel.iconId?.drawableRes?.let {
                    ContextCompat.getDrawable(context, it)
                })
            // Resets to the defaults first, so that a label from an earlier bind does not remain
            // when this item has no iconAccessLabelId.
            contentDescription = null
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            // When a label id is present, the icon is announced with that string and is marked
            // important for accessibility.
            viewModel.iconId?.iconAccessLabelId?.let {
                contentDescription = context.getString(it)
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
        // The background drawable comes from cornerRadiusType, which is read without a null check.
        binding.binding.nameTextView.background =
            ContextCompat.getDrawable(binding.binding.nameTextView.context, viewModel.cornerRadiusType.drawableRes)
        // isSeparatorVisible decides whether the separator is shown or gone.
        binding.binding.itemSeparatorView.setVisibleOrGone(viewModel.isSeparatorVisible)
        binding.executePendingBindings()
    }
}
