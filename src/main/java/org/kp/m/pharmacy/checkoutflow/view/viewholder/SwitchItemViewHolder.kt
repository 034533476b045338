/*
 * Binds a checkout row with a toggle whose changes are announced to accessibility services. Each
 * bind sets state, flushes bindings, then installs a listener.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import android.widget.CompoundButton
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.ShippingMethodSelectionBinding2

class SwitchItemViewHolder(
    private val binding: ShippingMethodSelectionBinding2,
    viewModel: CheckoutFlowViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {
    init {
        binding.setVariable(BR.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        this.binding.setVariable(BR.itemState, dataModel)
        binding.executePendingBindings()
        // A CompoundButton holds one listener, so each bind replaces the last; if the binding has
        // no radioButton, nothing is attached.
        binding.radioButton?.setOnCheckedChangeListener { button, isChecked ->
            announceSwitchToggle(binding, button, isChecked)
        }
    }

    companion object {
        fun announceSwitchToggle(binding: ShippingMethodSelectionBinding2, button: CompoundButton?, isChecked: Boolean) {
            // Passes whatever onSwitchToggleChanged returns as the spoken text, or null when the
            // binding's viewModel is null, along with the root view's context.
            AccessibilityUtils.announceText(
                binding.viewModel?.onSwitchToggleChanged(isChecked),
                binding.root.context
            )
        }
    }
}
