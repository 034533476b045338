/*
 * Rows count as the same item when their view types are equal. They count as unchanged only when
 * the whole items are equal, so a changed row of the same type is rebound in place.
 */
package org.kp.m.dashboard.covidresource.view.adapter

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.core.view.itemstate.ViewTypeItem

class CovidResourceDiffCallback : DiffUtil.ItemCallback<ViewTypeItem>() {
    override fun areItemsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem): Boolean {
        return oldItem.viewType == newItem.viewType
    }

    override fun areContentsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem): Boolean {
        return oldItem == newItem
    }
}
