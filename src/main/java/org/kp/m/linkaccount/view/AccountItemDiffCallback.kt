/*
 * A DiffUtil callback for the linking list: two items count as the same when their viewType is the
 * same reference, and a matched item is redrawn only when == finds the two items unequal.
 */
package org.kp.m.linkaccount.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.core.view.itemstate.ViewTypeItem

class AccountItemDiffCallback : DiffUtil.ItemCallback<ViewTypeItem>() {
    override fun areItemsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem): Boolean = oldItem.viewType === newItem.viewType

    override fun areContentsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem): Boolean = oldItem == newItem
}
