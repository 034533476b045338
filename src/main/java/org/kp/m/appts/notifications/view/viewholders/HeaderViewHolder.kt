/*
 * Binds a HeaderItemState to the header row, and executePendingBindings applies it at once so the
 * row is current before RecyclerView measures it.
 */
package org.kp.m.appts.notifications.view.viewholders

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.appts.databinding.ReminderNotificationHeaderBinding
import org.kp.m.appts.notifications.viewmodel.itemstate.HeaderItemState

class HeaderViewHolder(private val binding: ReminderNotificationHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(itemType: HeaderItemState) {
        binding.setItemState(itemType)
        binding.executePendingBindings()
    }
}
