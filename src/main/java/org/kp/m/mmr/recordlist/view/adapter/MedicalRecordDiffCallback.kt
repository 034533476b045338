/*
 * Decides how the list diff matches rows: items with the same view type count as the same row, and
 * full equality decides whether that row must be rebound.
 */
package org.kp.m.mmr.recordlist.view.adapter

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.core.view.itemstate.ViewTypeItem

internal class MedicalRecordDiffCallback : DiffUtil.ItemCallback<ViewTypeItem>() {
    override fun areContentsTheSame(
        oldItem: ViewTypeItem,
        newItem: ViewTypeItem
    ): Boolean {
        // Relies on the item types' equals, so data classes compare field by field, while other
        // classes compare by identity.
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: ViewTypeItem,
        newItem: ViewTypeItem
    ): Boolean {
        // Two distinct entries with the same view type are treated as one row, so a content change
        // gives a change update rather than a remove and an insert.
        return oldItem.viewType == newItem.viewType
    }
}
