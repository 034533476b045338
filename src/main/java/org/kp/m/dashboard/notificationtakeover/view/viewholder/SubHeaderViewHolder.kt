/*
 * Shows a sub-header item state through data binding, setting the state variable and calling
 * executePendingBindings so the views update immediately rather than on the next frame.
 */
package org.kp.m.dashboard.notificationtakeover.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.dashboard.notificationtakeover.viewmodel.itemstate.NotificationTakeOverSubHeaderItemState
import org.kp.m.databinding.NotificationTakeOverSubHeaderBinding

class SubHeaderViewHolder(val binding: NotificationTakeOverSubHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(subHeaderItemState: NotificationTakeOverSubHeaderItemState) {
        binding.setItemstate(subHeaderItemState)
        binding.executePendingBindings()
    }
}
