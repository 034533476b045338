/*
 * Feeds a RecyclerView from a list of ViewTypeItem rows. Each row's
 * ManageUsersNotificationViewType ordinal serves as the view-type integer. onCreateViewHolder maps
 * that integer back to the enum, which builds the holder with the shared view model.
 * onBindViewHolder hands each row's state to its holder, and ListAdapter diffs submitted lists
 * with ItemDiffCallback.
 */
package org.kp.m.appts.notifications.subscriberandproxynotifications.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.appts.notifications.subscriberandproxynotifications.view.ItemDiffCallback
import org.kp.m.appts.notifications.subscriberandproxynotifications.view.ManageUsersNotificationViewType
import org.kp.m.appts.notifications.subscriberandproxynotifications.view.viewholder.ManageUserNotificationViewHolder
import org.kp.m.appts.notifications.subscriberandproxynotifications.viewmodel.NotificationRemindersViewModel
import org.kp.m.appts.notifications.subscriberandproxynotifications.viewmodel.itemstate.ManageUserNotificationItemState
import org.kp.mobile.core.getExhaustive
import org.kp.m.core.view.itemstate.ViewTypeItem

class ManageUsersNotificationAdapter(
    private val viewModel: NotificationRemindersViewModel
) : ListAdapter<ViewTypeItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // The cast requires every item's viewType to be a ManageUsersNotificationViewType; any
        // other value throws ClassCastException here.
        return (getItem(position).viewType as ManageUsersNotificationViewType).ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Only ManageUserNotificationViewHolder is handled, and its item must be a
        // ManageUserNotificationItemState; any other holder throws.
        when (holder) {
            is ManageUserNotificationViewHolder -> holder.bind(item as ManageUserNotificationItemState)
            else -> throw IllegalArgumentException("Unknown view holder at position $position")
        }.getExhaustive
    }

    /**
     * values()[viewType] reverses the ordinal from getItemViewType, so ordinal 0 selects the first
     * enum constant.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ManageUsersNotificationViewType.values()[viewType].createViewHolder(
            parent,
            LayoutInflater.from(parent.context),
            viewModel
        )
}
