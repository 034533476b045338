/*
 * Shows notification channel rows in a RecyclerView as a ListAdapter, diffing submitted lists with
 * NotificationChannelDiffCallback. Each new view holder gets a freshly inflated row binding plus
 * the shared view model, and binding hands it the model at the given position.
 */
package org.kp.m.settings.notifications.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import org.kp.m.settings.NotificationChannelModel
import org.kp.m.settings.databinding.NotificationRowBinding
import org.kp.m.settings.notifications.view.viewholder.NotificationChannelViewHolder
import org.kp.m.settings.notifications.viewmodel.NotificationSettingsViewModel

class NotificationChannelAdapter(
    val notificationChannelViewModel: NotificationSettingsViewModel
) : ListAdapter<NotificationChannelModel, NotificationChannelViewHolder>(NotificationChannelDiffCallback()) {

    override fun onBindViewHolder(holder: NotificationChannelViewHolder, position: Int) {
        holder.bindViewItems(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationChannelViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return NotificationChannelViewHolder(NotificationRowBinding.inflate(layoutInflater, parent, false),
                notificationChannelViewModel
            )
    }
}
