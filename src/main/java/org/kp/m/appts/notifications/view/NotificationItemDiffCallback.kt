/*
 * Lets DiffUtil compare ViewTypeItem rows: two rows are the same item only when they are equal,
 * and unchanged when their view types match.
 */
package org.kp.m.appts.notifications.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.core.view.itemstate.ViewTypeItem

class NotificationItemDiffCallback :
    DiffUtil.ItemCallback<ViewTypeItem>() {
    override fun areItemsTheSame(
        oldItem: ViewTypeItem,
        newItem: ViewTypeItem
    ) = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: ViewTypeItem,
        newItem: ViewTypeItem
    ) = oldItem.viewType == newItem.viewType
}
