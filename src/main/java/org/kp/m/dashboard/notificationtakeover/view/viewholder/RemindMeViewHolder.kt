/*
 * Shows the remind-me row. The view model is set on the binding once, in init, because it is the
 * same for every row bound to this holder. Each bind then swaps in the row's item state and
 * flushes the binding at once.
 */
package org.kp.m.dashboard.notificationtakeover.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.dashboard.notificationtakeover.viewmodel.NotificationTakeOverViewModel
import org.kp.m.dashboard.notificationtakeover.viewmodel.itemstate.NotificationTakeOverRemindMeItemState
import org.kp.m.databinding.NotificationTakeOverRemindBinding

class RemindMeViewHolder(
    val binding: NotificationTakeOverRemindBinding,
    viewModel: NotificationTakeOverViewModel
) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.setViewModel(viewModel)
    }

    fun bind(footerItemState: NotificationTakeOverRemindMeItemState) {
        binding.setItemstate(footerItemState)
        binding.executePendingBindings()
    }
}
