/*
 * Binds the reminder label row by setting its item state and running pending bindings immediately,
 * so the recycled row never shows the previous item's label.
 */
package org.kp.m.pharmacy.setreminder.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ItemStateReminderLabelViewBinding
import org.kp.m.pharmacy.setreminder.viewmodel.itemstate.ReminderLabelItemState

class ReminderLabelViewHolder(private val binding: ItemStateReminderLabelViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(itemType: ReminderLabelItemState) {
        binding.setItemState(itemType)
        binding.executePendingBindings()
    }
}
