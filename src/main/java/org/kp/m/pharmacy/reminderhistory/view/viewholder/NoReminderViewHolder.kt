/*
 * Binds a row of a RecyclerView list from a NoReminderItemState, with no view model attached, on
 * each bind.
 */
package org.kp.m.pharmacy.reminderhistory.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.NoReminderItemBinding
import org.kp.m.pharmacy.reminderhistory.viewmodel.itemstate.NoReminderItemState

class NoReminderViewHolder(val binding: NoReminderItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindViewItems(noReminderItemState: NoReminderItemState) {
        binding.setItemState(noReminderItemState)
        // Flushes bindings at once instead of waiting for the next frame.
        binding.executePendingBindings()
    }
}
