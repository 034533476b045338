/*
 * Binds a date row of a RecyclerView list by giving its layout the date item state on each bind.
 */
package org.kp.m.pharmacy.reminderhistory.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.DateViewBinding
import org.kp.m.pharmacy.reminderhistory.viewmodel.itemstate.DateViewItemState

class DateViewHolder(val binding: DateViewBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindViewItems(dateViewItemState: DateViewItemState) {
        binding.setItemState(dateViewItemState)
        // Runs pending bindings now so a recycled row never draws stale data.
        binding.executePendingBindings()
    }
}
