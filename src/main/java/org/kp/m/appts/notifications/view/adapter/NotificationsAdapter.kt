/*
 * Shows a mixed list of header, notification and footer rows, and NotificationItemDiffCallback
 * decides which rows changed when a new list is submitted. Each row's view type is the ordinal of
 * its NotificationViewType, and that enum creates the matching holder. onBindViewHolder then casts
 * the row to the item state that holder expects. The view model given here is passed into every
 * holder the enum creates.
 */
package org.kp.m.appts.notifications.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.appts.notifications.view.NotificationItemDiffCallback
import org.kp.m.appts.notifications.view.NotificationViewType
import org.kp.m.appts.notifications.view.viewholders.FooterViewHolder
import org.kp.m.appts.notifications.view.viewholders.HeaderViewHolder
import org.kp.m.appts.notifications.view.viewholders.NotificationViewHolder
import org.kp.m.appts.notifications.viewmodel.ApptNotificationsViewModel
import org.kp.m.appts.notifications.viewmodel.itemstate.FooterItemState
import org.kp.m.appts.notifications.viewmodel.itemstate.HeaderItemState
import org.kp.m.appts.notifications.viewmodel.itemstate.NotificationItemState
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.itemstate.ViewTypeItem

class NotificationsAdapter(private val viewModel: ApptNotificationsViewModel) : ListAdapter<ViewTypeItem, RecyclerView.ViewHolder>(NotificationItemDiffCallback()) {
    /**
     * Every item must carry a NotificationViewType, or the cast throws ClassCastException. The
     * ordinal is the int that RecyclerView hands back to onCreateViewHolder.
     */
    override fun getItemViewType(index: Int): Int {
        return (getItem(index).viewType as NotificationViewType).ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The holder's kind picks the cast, so a row whose item state does not match its view type
        // fails with ClassCastException here.
        when (holder) {
            is HeaderViewHolder -> {
                holder.bind(item as HeaderItemState)
            }
            is NotificationViewHolder -> {
                holder.bind(item as NotificationItemState)
            }
            is FooterViewHolder -> {
                holder.bind(item as FooterItemState)
            }
            else -> throw IllegalArgumentException("Unknown view holder at position $position")
        }.exhaustive
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reverses getItemViewType, so ordinal 1 maps back to values()[1].
        return NotificationViewType.values()[viewType]
                .createViewHolder(parent, LayoutInflater.from(parent.context), viewModel)
    }
}
