/*
 * Tells the list differ that two items are the same row when their view types are equal. Such a
 * row is rebound only when the old and new items are not equal.
 */
package org.kp.m.finddoctor.presentation.adapter.searchDoctor

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.core.view.itemstate.ViewTypeItem

internal class SearchDoctorDiffCallback : DiffUtil.ItemCallback<ViewTypeItem>() {
    override fun areItemsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem): Boolean {
        return oldItem.viewType == newItem.viewType
    }

    override fun areContentsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem): Boolean {
        return oldItem == newItem
    }
}
