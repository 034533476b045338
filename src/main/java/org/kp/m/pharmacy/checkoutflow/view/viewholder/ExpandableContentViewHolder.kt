/*
 * Shows an accessibility option item whose title text is hidden or revealed by a more/less action.
 * bindData casts the item to AccessibilityOptionItemState and works out the starting state.
 * updateExpandState then sets the label and visibility and reinstalls a click listener that flips
 * the shared expanded flag and reports it to the view model.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import android.content.Context
import android.view.View
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.AccessibilityOptionItemState
import org.kp.m.pharmacy.databinding.CheckoutAccessibilityOptionsBinding

class ExpandableContentViewHolder(val binding: CheckoutAccessibilityOptionsBinding, val viewModel: CheckoutFlowViewModel) : BindingViewHolder<ViewTypeItem>(binding) {

    /**
     * Current state, read by the click listener. Every bind resets it through updateExpandState,
     * so a recycled holder never keeps the previous item's state.
     */
    var expanded: Boolean = false

    init {
        binding.setVariable(BR.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.itemState, dataModel)
        binding.executePendingBindings()
        val context = binding.root.context
        // Throws ClassCastException if this holder is given any other item type.
        val accessibilityOptionItemState = dataModel as AccessibilityOptionItemState
        updateExpandState(isExpandedOrAccessible(context, accessibilityOptionItemState.shouldExpandContent), accessibilityOptionItemState)
    }

    fun updateExpandState(expandValue: Boolean, accessibilityOptionItemState: AccessibilityOptionItemState) {
        expanded = expandValue
        if (expandValue) {
            // Show expanded
            binding.actionText.text = accessibilityOptionItemState.lessButton
            binding.titleText.visibility = View.VISIBLE
        } else {
            // Show collapsed
            binding.actionText.text = accessibilityOptionItemState.moreButton
            binding.titleText.visibility = View.GONE
        }

        // Toggles the content and reports the new state to the view model
        binding.actionText.setOnClickListener {
            // Example: from collapsed (false), a tap sets expanded to true and shows lessButton
            // and the title. The next line then reports true, so the view model always gets the
            // value after the toggle.
            updateExpandState(!expanded, accessibilityOptionItemState)
            viewModel.updateAccessibilityOptionChecked(expanded)
        }
    }

    // Content starts expanded whenever accessibility services are enabled
    fun isExpandedOrAccessible(context: Context, shouldExpand: Boolean) = AccessibilityLinkUtils.isAccessibilityEnabled(context) || shouldExpand
}
