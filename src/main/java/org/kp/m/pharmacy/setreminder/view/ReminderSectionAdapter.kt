/*
 * Feeds the set-reminder list, where each item's section type chooses the view holder that
 * displays it. getItemViewType turns the item's viewType into an enum ordinal, and
 * onCreateViewHolder turns that ordinal back into the enum entry that builds the holder.
 * onBindViewHolder then casts the item to the state class that holder expects.
 * ItemStateDiffCallback decides which rows are kept, moved or rebound when a new list is
 * submitted.
 */
package org.kp.m.pharmacy.setreminder.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.setreminder.view.viewholder.AddScheduleViewHolder
import org.kp.m.pharmacy.setreminder.view.viewholder.ImageInfoViewHolder
import org.kp.m.pharmacy.setreminder.view.viewholder.InstructionViewHolder
import org.kp.m.pharmacy.setreminder.view.viewholder.ReminderLabelViewHolder
import org.kp.m.pharmacy.setreminder.view.viewholder.ReminderScheduleViewHolder
import org.kp.m.pharmacy.setreminder.view.viewholder.RepeatFrequencyViewHolder
import org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel
import org.kp.m.pharmacy.setreminder.viewmodel.itemstate.AddTimeReminderItemState
import org.kp.m.pharmacy.setreminder.viewmodel.itemstate.ImageInfoReminderItemState
import org.kp.m.pharmacy.setreminder.viewmodel.itemstate.InstructionReminderItemState
import org.kp.m.pharmacy.setreminder.viewmodel.itemstate.ReminderLabelItemState
import org.kp.m.pharmacy.setreminder.viewmodel.itemstate.ReminderScheduleItemState
import org.kp.m.pharmacy.setreminder.viewmodel.itemstate.RepeatFrequencyReminderItemState

class ReminderSectionAdapter(private val viewModel: SetReminderViewModel) :
    ListAdapter<ViewTypeItem, RecyclerView.ViewHolder>(ItemStateDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        val viewTypeItem = getItem(position)
        val viewType = viewTypeItem.viewType
        // The cast throws ClassCastException if an item's viewType is not a
        // SetReminderSectionType. Using the ordinal works because onCreateViewHolder reverses it
        // with values()[viewType].
        return (viewType as SetReminderSectionType).ordinal
    }

    /**
     * The holder made for a view type must meet an item of the matching state class. A mismatched
     * item fails its cast with ClassCastException, and a holder class missing from this chain
     * reaches the IllegalArgumentException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ImageInfoViewHolder) {
            holder.bind(item as ImageInfoReminderItemState)
        } else if (holder is InstructionViewHolder) {
            holder.bind(item as InstructionReminderItemState)
        } else if (holder is ReminderLabelViewHolder) {
            holder.bind(item as ReminderLabelItemState)
        } else if (holder is ReminderScheduleViewHolder) {
            holder.bind(item as ReminderScheduleItemState)
        } else if (holder is AddScheduleViewHolder) {
            holder.bind(item as AddTimeReminderItemState)
        } else if (holder is RepeatFrequencyViewHolder) {
            holder.bind(item as RepeatFrequencyReminderItemState)
        } else {
            throw java.lang.IllegalArgumentException("Unknown view holder at position $position")
        }.exhaustive
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Example: a REMINDERS item gets view type 3 from getItemViewType, since it is the fourth
        // entry. values()[3] is REMINDERS again, and its createViewHolder builds a
        // ReminderScheduleViewHolder.
        val sectionType = SetReminderSectionType.values()[viewType]
        val layoutInflater = LayoutInflater.from(parent.context)
        return sectionType.createViewHolder(parent, layoutInflater, viewModel)
    }
}
