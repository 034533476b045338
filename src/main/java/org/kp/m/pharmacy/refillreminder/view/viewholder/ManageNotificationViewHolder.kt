/*
 * Shows the manage-notification row. The view model is bound once when the holder is created, and
 * only the item state changes on each bind.
 */
package org.kp.m.pharmacy.refillreminder.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.RefillReminderManageNotificationBinding
import org.kp.m.pharmacy.refillreminder.viewmodel.RefillReminderViewModel
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.ManageNotificationItemState

class ManageNotificationViewHolder(
    private val binding: RefillReminderManageNotificationBinding,
    private val refillReminderViewModel: RefillReminderViewModel,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The view model stays the same for the whole life of the holder, so it is set in init
        // rather than on every rebind.
        binding.setViewModel(refillReminderViewModel)
    }

    fun bind(itemState: ManageNotificationItemState) {
        binding.setItemState(itemState)
        binding.executePendingBindings()
    }
}
