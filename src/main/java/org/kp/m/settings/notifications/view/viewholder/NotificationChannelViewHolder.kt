/*
 * Binds one notification channel row to its layout: the view model is attached once when the
 * holder is built, and each bind only swaps in the channel model.
 */
package org.kp.m.settings.notifications.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.settings.NotificationChannelModel
import org.kp.m.settings.databinding.NotificationRowBinding
import org.kp.m.settings.notifications.viewmodel.NotificationSettingsViewModel

class NotificationChannelViewHolder(
    private val binding: NotificationRowBinding,
    viewModel: NotificationSettingsViewModel
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(viewModel)
    }

    fun bindViewItems(notificationChannelModel: NotificationChannelModel) {
        binding.setNotificationChannelModel(notificationChannelModel)
        // Applies the new model at once instead of waiting for the next frame.
        binding.executePendingBindings()
    }
}
