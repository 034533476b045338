/*
 * Tells DiffUtil how to match rows in the reminder list: identity by view type, contents by
 * equality.
 */
package org.kp.m.pharmacy.updatereminder.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.core.view.itemstate.ViewTypeItem

class ItemDiffCallback : DiffUtil.ItemCallback<ViewTypeItem>() {
    /**
     * Two items with the same section type count as the same row, so a changed item of one type is
     * redrawn in place rather than removed and inserted.
     */
    override fun areItemsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem) =
        oldItem.viewType == newItem.viewType

    override fun areContentsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem) =
        oldItem == newItem
}
