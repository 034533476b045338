/*
 * Holds the mobile-number row, giving its binding the PreferencesViewModel once at creation and a
 * new PreferencesUpdateProfileItemState on every bind.
 */
package org.kp.m.settings.view.viewholder

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import org.kp.m.settings.databinding.SmartNotificationsUpdateProfileBinding
import org.kp.m.settings.viewmodel.PreferencesViewModel
import org.kp.m.settings.viewmodel.itemstate.PreferencesUpdateProfileItemState

class MobileNumberViewHolder(private val binding: SmartNotificationsUpdateProfileBinding, viewModel: PreferencesViewModel) : ViewHolder(binding.root) {

    init {
        binding.setCcpNotificationViewModel(viewModel)
    }

    fun bind(itemState: PreferencesUpdateProfileItemState) {
        binding.setItemState(itemState)
        // Forces the binding to apply now, so the row is measured with the new item's values.
        binding.executePendingBindings()
    }
}
