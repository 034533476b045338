/*
 * DiffUtil callback for the medication list: two items match when their viewType is equal, and
 * their contents match by equals.
 */
package org.kp.m.pharmacy.medicationlist.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.core.view.itemstate.ViewTypeItem

class MedicationItemDiffCallback : DiffUtil.ItemCallback<ViewTypeItem>() {
    override fun areItemsTheSame(
        oldItem: ViewTypeItem,
        newItem: ViewTypeItem,
    ): Boolean {
        // Two rows of the same viewType count as the same item, so DiffUtil treats their
        // differences as content changes.
        return oldItem.viewType == newItem.viewType
    }

    override fun areContentsTheSame(
        oldItem: ViewTypeItem,
        newItem: ViewTypeItem,
    ): Boolean {
        return oldItem == newItem
    }
}
