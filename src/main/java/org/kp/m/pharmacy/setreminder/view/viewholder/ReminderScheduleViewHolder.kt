/*
 * Shows one reminder schedule row with a checkbox. The view model is set on the binding at
 * creation and kept for the click listener, which reports the row's scheduleId and checked state
 * to setCheckedSchedule.
 */
package org.kp.m.pharmacy.setreminder.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ReminderScheduleViewTypeBinding
import org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel
import org.kp.m.pharmacy.setreminder.viewmodel.itemstate.ReminderScheduleItemState

class ReminderScheduleViewHolder(
    private val binding: ReminderScheduleViewTypeBinding,
    private val setReminderViewModel: SetReminderViewModel
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(setReminderViewModel)
    }

    fun bind(itemType: ReminderScheduleItemState) {
        binding.setItemState(itemType)
        // Setting the listener on every bind replaces the one left from the row's previous item,
        // so a recycled row reports the scheduleId of the item it shows now.
        binding.scheduleCheckBox.setOnClickListener {
            binding.scheduleCheckBox.isChecked = !binding.scheduleCheckBox.isChecked
            setReminderViewModel.setCheckedSchedule(itemType.scheduleId, binding.scheduleCheckBox.isChecked)
        }
        binding.executePendingBindings()
    }
}
