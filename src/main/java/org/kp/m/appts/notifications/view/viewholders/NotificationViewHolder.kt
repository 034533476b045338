/*
 * Binds one NotificationItemState row. The view model is attached once in init, so each rebind of
 * a recycled holder keeps it. executePendingBindings applies the new state before the row is
 * drawn.
 */
package org.kp.m.appts.notifications.view.viewholders

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.appts.databinding.ItemStateReminderNotificationTypeBinding
import org.kp.m.appts.notifications.viewmodel.ApptNotificationsViewModel
import org.kp.m.appts.notifications.viewmodel.itemstate.NotificationItemState

class NotificationViewHolder(private val binding: ItemStateReminderNotificationTypeBinding, viewModel: ApptNotificationsViewModel
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(viewModel)
    }

    fun bind(itemType: NotificationItemState) {
        binding.setItemState(itemType)
        binding.executePendingBindings()
    }
}
