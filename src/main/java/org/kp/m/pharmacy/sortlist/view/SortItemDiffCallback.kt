/*
 * Decides how sort rows are diffed: rows with the same view type count as the same item, and
 * equality decides whether a row's content changed.
 */
package org.kp.m.pharmacy.sortlist.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * DiffUtil callbacks for list of sort items
 */
class SortItemDiffCallback : DiffUtil.ItemCallback<ViewTypeItem>() {

    override fun areContentsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem): Boolean =
        oldItem == newItem

    /**
     * Each radio option shares a view type, so options of one type are matched with each other and
     * only their contents tell them apart.
     */
    override fun areItemsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem): Boolean =
        oldItem.viewType == newItem.viewType
}
