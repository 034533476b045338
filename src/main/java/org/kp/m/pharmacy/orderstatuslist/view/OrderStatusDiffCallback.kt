/*
 * Tells ListAdapter how to diff ViewTypeItem lists: rows match by view type, and their contents
 * match by equality.
 */
package org.kp.m.pharmacy.orderstatuslist.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.core.view.itemstate.ViewTypeItem

class OrderStatusDiffCallback : DiffUtil.ItemCallback<ViewTypeItem>() {
    /**
     * Two order cards of the same section type count as the same row, so a difference between them
     * shows up as a content change.
     */
    override fun areItemsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem) =
        oldItem.viewType == newItem.viewType
    override fun areContentsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem) =
        oldItem == newItem
}
