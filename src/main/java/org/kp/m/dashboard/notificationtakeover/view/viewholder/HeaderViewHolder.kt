/*
 * Shows a header item state through data binding: bind stores the state in the layout, and
 * executePendingBindings applies it immediately rather than on the next frame.
 */
package org.kp.m.dashboard.notificationtakeover.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.dashboard.notificationtakeover.viewmodel.itemstate.NotificationTakeOverHeaderItemState
import org.kp.m.databinding.ItemNotificationTakeOverHeaderBinding

class HeaderViewHolder(val binding: ItemNotificationTakeOverHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(headerItemState: NotificationTakeOverHeaderItemState) {
        binding.setItemstate(headerItemState)
        binding.executePendingBindings()
    }
}
