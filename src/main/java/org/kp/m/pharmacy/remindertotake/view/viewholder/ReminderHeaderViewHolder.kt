/*
 * Holds one row that uses the footer-layout binding and a FooterItemState. The view model is
 * attached once, at construction. Each bind call swaps in the row's item state and flushes pending
 * bindings so the views update at once.
 */
package org.kp.m.pharmacy.remindertotake.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ItemStateReminderToTakeFooterViewBinding
import org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewModel
import org.kp.m.pharmacy.remindertotake.viewmodel.itemstate.FooterItemState

class ReminderHeaderViewHolder(
    private val binding: ItemStateReminderToTakeFooterViewBinding,
    viewModel: ReminderMethodViewModel
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.setViewModel(viewModel)
    }

    fun bind(itemType: FooterItemState) {
        binding.setItemState(itemType)
        binding.executePendingBindings()
    }
}
