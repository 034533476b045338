/*
 * Matches rows for the list differ by view type, and checks a matched row for changes by equality.
 */
package org.kp.m.mmr.proxylist.view.adapter

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.core.view.itemstate.ViewTypeItem

class ItemDiffCallback : DiffUtil.ItemCallback<ViewTypeItem>() {

    override fun areContentsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem) =
        oldItem == newItem

    /**
     * Two different items of the same view type count as one row, so DiffUtil reports a change
     * rather than a removal and insertion.
     */
    override fun areItemsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem) =
        oldItem.viewType == newItem.viewType
}
