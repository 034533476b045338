/*
 * Tells ListAdapter how to diff rows: two items are the same row when their viewType matches, and
 * unchanged when equals holds.
 */
package org.kp.m.pharmacy.reminderfrequencyforday.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.core.view.itemstate.ViewTypeItem

class DayFrequencyItemDiffCallback : DiffUtil.ItemCallback<ViewTypeItem>() {

    override fun areItemsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem): Boolean {
        return oldItem.viewType == newItem.viewType
    }

    override fun areContentsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem): Boolean {
        return oldItem == newItem
    }
}
