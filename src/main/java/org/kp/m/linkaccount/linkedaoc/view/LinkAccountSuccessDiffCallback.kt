/*
 * Treats two rows as the same item when their viewType matches, and as unchanged when they are
 * equal.
 */
package org.kp.m.linkaccount.linkedaoc.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.core.view.itemstate.ViewTypeItem

internal class LinkAccountSuccessDiffCallback : DiffUtil.ItemCallback<ViewTypeItem>() {

    override fun areContentsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem) = oldItem == newItem

    override fun areItemsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem) = oldItem.viewType == newItem.viewType
}
