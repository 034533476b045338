/*
 * Binds a checkout row: the view model is set once when the holder is built, the item state on
 * every bind, and the row can pull focus to itself on demand.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import android.view.accessibility.AccessibilityNodeInfo
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.CheckoutScreenTitleItemBinding

class AccessibleItemViewHolder(
    private val binding: CheckoutScreenTitleItemBinding,
    viewModel: CheckoutFlowViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        binding.setVariable(BR.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        this.binding.setVariable(BR.itemState, dataModel)
        binding.executePendingBindings()
    }
    /**
     * Gives the included container input focus first, then accessibility focus, so a screen reader
     * moves to it.
     */
    fun performAccessibilityAction() {
        binding.includedSection.container.requestFocus()
        binding.includedSection.container.performAccessibilityAction(
            AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null
        )
    }
}
