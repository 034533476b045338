/*
 * Binds a row that shows or hides its heading view behind a toggle button. The button's label
 * switches between the item state's more and less text. On every bind the starting state is worked
 * out again: expanded if accessibility services are on or the item asks for it, collapsed
 * otherwise, so a user's earlier toggle does not survive a rebind. The click listener then flips
 * the same expanded flag and repeats the matching label and visibility choice.
 */
package org.kp.m.pharmacy.setupautorefill.view.viewholder

import android.content.Context
import android.view.View
import com.dynatrace.android.callback.Callback
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.databinding.AccessibilityOptionsBinding
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.AccessibilityOptionItemState
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.core.view.itemstate.ViewTypeItem

class AccessibilityOptionViewHolder(
    val binding: AccessibilityOptionsBinding,
    val viewModel: SetUpAutoRefillViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {
    /**
     * Written by each bind and flipped by each click, so it must stay in step with the heading's
     * visibility and the button label.
     */
    private var expanded = false

    init {
        binding.setVariable(BR.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.itemState, dataModel)
        binding.executePendingBindings()
        val context: Context = binding.root.context

        // Throws ClassCastException if this holder is bound to any other item type; only
        // ACCESSIBILITY_OPTION creates this holder.
        val accessibilityOptionItemState = dataModel as AccessibilityOptionItemState
        // For example, accessibility off and shouldExpandContent false gives false, so the row
        // starts collapsed with the heading gone and the more label shown.
        val isExpandable = isExpandable(context, accessibilityOptionItemState.shouldExpandContent)
        updateExpandState(isExpandable, accessibilityOptionItemState)
    }

    // Content is always shown expanded while accessibility services are on
    private fun isExpandable(context: Context, forceExpand: Boolean): Boolean {
        return AccessibilityLinkUtils.isAccessibilityEnabled(context) || forceExpand
    }

    private fun updateExpandState(expand: Boolean, accessibilityOptionItemState: AccessibilityOptionItemState) {
        expanded = expand
        if (expanded) {
            binding.optionTwo.text = accessibilityOptionItemState.lessButton
            binding.heading.visibility = View.VISIBLE
        } else {
            binding.optionTwo.text = accessibilityOptionItemState.moreButton
            binding.heading.visibility = View.GONE
        }
        // Each bind sets a new listener in place of the previous one, so a recycled holder's
        // clicks use the labels of the item it now shows.
        binding.optionTwo.setOnClickListener {
            Callback.onClick_enter(it)
            // The finally block makes onClick_exit always pair with onClick_enter, even if the
            // toggle throws.
            try {
                expanded = !expanded
                if (expanded) {
                    binding.optionTwo.text =
                        accessibilityOptionItemState.lessButton
                    binding.heading.visibility = View.VISIBLE
                } else {
                    binding.optionTwo.text =
                        accessibilityOptionItemState.moreButton
                    binding.heading.visibility = View.GONE
                }
            } finally {
                Callback.onClick_exit()
            }
        }
    }
}
