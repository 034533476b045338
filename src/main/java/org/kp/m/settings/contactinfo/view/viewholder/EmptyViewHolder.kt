/*
 * Holder for the empty-phone row. It binds only the item state, with no view model, and flushes
 * the binding at once so a recycled view shows the new state in the same frame.
 */
package org.kp.m.settings.contactinfo.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.settings.contactinfo.viewmodel.itemstate.EmptyItemState
import org.kp.m.settings.databinding.ItemEmptyPhoneBinding

class EmptyViewHolder constructor(val binding: ItemEmptyPhoneBinding) : BindingViewHolder<EmptyItemState>(binding) {
    override fun bindData(emptyItemState: EmptyItemState) {
        binding.setItemState(emptyItemState)
        binding.executePendingBindings()
    }
}
