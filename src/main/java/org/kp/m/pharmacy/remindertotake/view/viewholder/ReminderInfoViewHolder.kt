/*
 * Holds one header row. Each bind call sets the HeaderItemState on the data binding and runs
 * pending bindings right away, so the row shows its new state before it is drawn.
 */
package org.kp.m.pharmacy.remindertotake.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ReminderToTakeHeaderViewBinding
import org.kp.m.pharmacy.remindertotake.viewmodel.itemstate.HeaderItemState

class ReminderInfoViewHolder(private val binding: ReminderToTakeHeaderViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(itemType: HeaderItemState) {
        binding.setItemState(itemType)
        binding.executePendingBindings()
    }
}
