/*
 * Feeds the reminder frequency screen's rows into a RecyclerView, with each row a ViewTypeItem
 * whose viewType is a SetReminderFrequencySectionType. The enum ordinal serves as the integer view
 * type, and onCreateViewHolder turns it back into the enum to build the holder. Binding pairs each
 * holder class with exactly one item-state class.
 */
package org.kp.m.pharmacy.reminderfrequency.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.reminderfrequency.view.viewholder.EndDateViewHolder
import org.kp.m.pharmacy.reminderfrequency.view.viewholder.FrequencyViewHolder
import org.kp.m.pharmacy.reminderfrequency.view.viewholder.StartDateViewHolder
import org.kp.m.pharmacy.reminderfrequency.viewmodel.ReminderFrequencyViewModel
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.EndDateItemState
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.HeaderItemState
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.StartDateItemState

class ReminderFrequencyAdapter(private val viewModel: ReminderFrequencyViewModel) :
    ListAdapter<ViewTypeItem, RecyclerView.ViewHolder>(SetReminderFrequencyDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // Casts every item's viewType to the section enum, so an item with any other viewType
        // throws ClassCastException here.
        return (getItem(position).viewType as SetReminderFrequencySectionType).ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reverses the ordinal from getItemViewType, so the two stay consistent even if enum
        // constants are reordered.
        val viewGroup = SetReminderFrequencySectionType.values()[viewType]
        val inflater = LayoutInflater.from(parent.context)
        return viewGroup.createViewHolder(parent, inflater, viewModel)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The holder class picks the cast, so a FrequencyViewHolder must receive a
        // HeaderItemState, a StartDateViewHolder a StartDateItemState and an EndDateViewHolder an
        // EndDateItemState, or the cast throws.
        when (holder) {
            is FrequencyViewHolder -> {
                val itemState = item as HeaderItemState
                holder.bind(itemState)
            }
            is StartDateViewHolder -> {
                val itemState = item as StartDateItemState
                holder.bind(itemState)
            }
            is EndDateViewHolder -> {
                val itemState = item as EndDateItemState
                holder.bind(itemState)
            }
            else -> {
                // A holder of any other class is rejected rather than left unbound.
                throw IllegalArgumentException("Unknown view holder at position $position")
            }
        }.exhaustive
    }
}
