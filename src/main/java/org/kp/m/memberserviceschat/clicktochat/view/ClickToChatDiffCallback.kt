/*
 * Tells ListAdapter how to compare ClickToChatItemState lists: items are the same when their
 * itemType matches, and their contents are compared by equality.
 */
package org.kp.m.memberserviceschat.clicktochat.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.memberserviceschat.clicktochat.viewmodel.itemstate.ClickToChatItemState

class ClickToChatDiffCallback : DiffUtil.ItemCallback<ClickToChatItemState>() {
    /**
     * Any two items with the same itemType count as the same item, so swapping one intent item for
     * another is treated as a change rather than a removal and an insertion.
     */
    override fun areItemsTheSame(oldItem: ClickToChatItemState, newItem: ClickToChatItemState): Boolean {
        return oldItem.itemType == newItem.itemType
    }

    override fun areContentsTheSame(oldItem: ClickToChatItemState, newItem: ClickToChatItemState): Boolean {
        return oldItem == newItem
    }
}
