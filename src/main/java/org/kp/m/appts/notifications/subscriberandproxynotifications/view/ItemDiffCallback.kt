/*
 * Tells DiffUtil that two rows are the same item when they are equal, and that their contents
 * match when their viewType values are equal.
 */
package org.kp.m.appts.notifications.subscriberandproxynotifications.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.core.view.itemstate.ViewTypeItem

class ItemDiffCallback : DiffUtil.ItemCallback<ViewTypeItem>() {
  override fun areItemsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem): Boolean {
    return oldItem == newItem
  }

  override fun areContentsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem): Boolean {
    return oldItem.viewType == newItem.viewType
  }
}
