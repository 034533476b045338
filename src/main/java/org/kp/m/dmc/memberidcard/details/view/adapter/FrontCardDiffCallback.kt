/*
 * Lets the list differ treat two front-card items as the same row when their viewType matches, and
 * skip rebinding them when they are equal.
 */
package org.kp.m.dmc.memberidcard.details.view.adapter

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.core.view.itemstate.ViewTypeItem

class FrontCardDiffCallback : DiffUtil.ItemCallback<ViewTypeItem>() {
    override fun areItemsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem): Boolean {
        return oldItem.viewType == newItem.viewType
    }

    override fun areContentsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem): Boolean {
        return oldItem == newItem
    }
}
