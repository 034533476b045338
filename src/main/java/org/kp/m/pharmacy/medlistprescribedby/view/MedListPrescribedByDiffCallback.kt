package org.kp.m.pharmacy.medlistprescribedby.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 *
 * Diff Callback for the entirety of the Items within the medListPrescribedByAdaptor
 *
 */
internal class MedListPrescribedByDiffCallback : DiffUtil.ItemCallback<ViewTypeItem>() {
    /**
     * Items of the same section type count as the same item. A change to one is shown as a rebind,
     * not a move or an insert.
     */
    override fun areItemsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem) =
        oldItem.viewType == newItem.viewType

    /**
     * Content equality rests on the item's equals.
     */
    override fun areContentsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem) =
        oldItem == newItem

}
