/*
 * Tells a list's DiffUtil how to match care companion item states between two lists.
 */
package org.kp.m.carecompanion.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.carecompanion.viewmodel.itemstates.CareCompanionItemState

class ItemStateDiffCallback : DiffUtil.ItemCallback<CareCompanionItemState>() {
    override fun areItemsTheSame(oldItem: CareCompanionItemState, newItem: CareCompanionItemState): Boolean {
        // Items with the same viewType count as one item, so a change in content updates that item
        // in place rather than removing and inserting it.
        return oldItem.viewType == newItem.viewType
    }

    override fun areContentsTheSame(oldItem: CareCompanionItemState, newItem: CareCompanionItemState): Boolean {
        return oldItem == newItem
    }
}
