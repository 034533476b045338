/*
 * Shows the repeat-frequency row. The view model is set on the binding once, when the holder is
 * built. Each bind swaps in the new item state and flushes pending bindings, so the row updates
 * before drawing.
 */
package org.kp.m.pharmacy.setreminder.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.SetReminderRepeatFrequencyBinding
import org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel
import org.kp.m.pharmacy.setreminder.viewmodel.itemstate.RepeatFrequencyReminderItemState

class RepeatFrequencyViewHolder(
    private val binding: SetReminderRepeatFrequencyBinding,
    viewModel: SetReminderViewModel
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(viewModel)
    }

    fun bind(itemType: RepeatFrequencyReminderItemState) {
        binding.setItemState(itemType)
        binding.executePendingBindings()
    }
}
