/*
 * Shows the add-time row. The view model is set on the binding once, when the holder is created.
 * Each bind only swaps the item state and flushes pending bindings.
 */
package org.kp.m.pharmacy.setreminder.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ItemStateAddTimeReminderViewBinding
import org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel
import org.kp.m.pharmacy.setreminder.viewmodel.itemstate.AddTimeReminderItemState

class AddScheduleViewHolder(
    private val binding: ItemStateAddTimeReminderViewBinding,
    viewModel: SetReminderViewModel
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(viewModel)
    }

    fun bind(itemType: AddTimeReminderItemState) {
        binding.setItemState(itemType)
        binding.executePendingBindings()
    }
}
