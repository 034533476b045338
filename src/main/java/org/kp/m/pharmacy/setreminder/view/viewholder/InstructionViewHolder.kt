/*
 * Binds an instruction row by setting its item state and running pending bindings immediately, so
 * the recycled row never shows the previous item's text.
 */
package org.kp.m.pharmacy.setreminder.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.StateInstructionReminderBinding
import org.kp.m.pharmacy.setreminder.viewmodel.itemstate.InstructionReminderItemState

class InstructionViewHolder(private val binding: StateInstructionReminderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(itemType: InstructionReminderItemState) {
        binding.setItemState(itemType)
        binding.executePendingBindings()
    }
}
