/*
 * Two items count as the same row when their viewType matches, and as unchanged when the items are
 * equal.
 */
package org.kp.m.pharmacy.orderdetails.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.core.view.itemstate.ViewTypeItem

class OrderItemDiffCallback : DiffUtil.ItemCallback<ViewTypeItem>() {
    override fun areItemsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem): Boolean {
        return oldItem.viewType == newItem.viewType
    }

    override fun areContentsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem) =
        oldItem == newItem
}
