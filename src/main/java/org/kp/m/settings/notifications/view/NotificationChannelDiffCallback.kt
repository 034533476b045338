/*
 * Tells ListAdapter how to diff channel lists: two rows are the same item when their
 * notificationChannelType matches, and need rebinding when the models are not equal, so a changed
 * channel updates in place.
 */
package org.kp.m.settings.notifications.view

import androidx.recyclerview.widget.DiffUtil

import org.kp.m.settings.NotificationChannelModel

class NotificationChannelDiffCallback : DiffUtil.ItemCallback<NotificationChannelModel>() {

    override fun areContentsTheSame(
        oldItem: NotificationChannelModel,
        newItem: NotificationChannelModel
    ): Boolean {
        return oldItem == newItem;
    }

    override fun areItemsTheSame(oldItem: NotificationChannelModel, newItem: NotificationChannelModel)
            : Boolean {
        return oldItem.notificationChannelType == newItem.notificationChannelType;
    }
}
