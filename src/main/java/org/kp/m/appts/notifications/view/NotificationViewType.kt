/*
 * Maps each row kind in the notification list to the layout binding and view holder that draw it.
 * An adapter can turn a row kind into a holder by calling createViewHolder on the matching
 * constant. Header rows get only their binding. Notification and footer rows also receive the view
 * model, so their holders can reach it.
 */
package org.kp.m.appts.notifications.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.appts.databinding.ItemStateReminderNotificationTypeBinding
import org.kp.m.appts.databinding.ReminderManageNotificationFooterBinding
import org.kp.m.appts.databinding.ReminderNotificationHeaderBinding
import org.kp.m.appts.notifications.view.viewholders.FooterViewHolder
import org.kp.m.appts.notifications.view.viewholders.HeaderViewHolder
import org.kp.m.appts.notifications.view.viewholders.NotificationViewHolder
import org.kp.m.appts.notifications.viewmodel.ApptNotificationsViewModel

enum class NotificationViewType {
    HEADER {
        override fun createViewHolder(
            parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: ApptNotificationsViewModel
        ): RecyclerView.ViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val binding =
                ReminderNotificationHeaderBinding.inflate(layoutInflater, parent, false)
            return HeaderViewHolder(binding)
        }

    },
    NOTIFICATION_TYPE {
        override fun createViewHolder(
            parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: ApptNotificationsViewModel
        ): RecyclerView.ViewHolder {
            val binding =
                ItemStateReminderNotificationTypeBinding.inflate(layoutInflater, parent, false)
            return NotificationViewHolder(binding, viewModel)
        }
    },
    FOOTER {
        override fun createViewHolder(
            parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: ApptNotificationsViewModel
        ): RecyclerView.ViewHolder {
            val binding =
                ReminderManageNotificationFooterBinding.inflate(layoutInflater, parent, false)
            return FooterViewHolder(binding, viewModel)
        }

    };

    /**
     * Abstract, so every constant must supply its own holder; a new row kind will not compile
     * without one.
     */
    abstract fun createViewHolder(
        parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: ApptNotificationsViewModel
    ): RecyclerView.ViewHolder
}
