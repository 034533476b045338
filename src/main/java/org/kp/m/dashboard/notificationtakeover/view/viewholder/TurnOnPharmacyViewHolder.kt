/*
 * Shows the turn-on-pharmacy row. The view model is set on the binding once, when the holder is
 * created, and is also kept as a property. Each bind supplies the row's item state and flushes the
 * binding immediately.
 */
package org.kp.m.dashboard.notificationtakeover.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.dashboard.notificationtakeover.viewmodel.NotificationTakeOverViewModel
import org.kp.m.dashboard.notificationtakeover.viewmodel.itemstate.NotificationTakeOverPharmacyOnItemState
import org.kp.m.databinding.NotificationTakeOverPharmacyOnBinding

class TurnOnPharmacyViewHolder(
    val binding: NotificationTakeOverPharmacyOnBinding,
    val viewModel: NotificationTakeOverViewModel
) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.setViewModel(viewModel)
    }

    fun bind(footerItemState: NotificationTakeOverPharmacyOnItemState) {
        binding.setItemstate(footerItemState)
        binding.executePendingBindings()
    }
}
