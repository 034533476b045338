/*
 * Rows count as the same item when their view types match, and as unchanged only when the two
 * items are equal.
 */
package org.kp.m.pharmacy.setreminder.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.core.view.itemstate.ViewTypeItem

class ItemStateDiffCallback : DiffUtil.ItemCallback<ViewTypeItem>() {

    override fun areContentsTheSame(oldSection: ViewTypeItem, newSection: ViewTypeItem) =
        oldSection == newSection

    override fun areItemsTheSame(oldSection: ViewTypeItem, newSection: ViewTypeItem) =
        oldSection.viewType == newSection.viewType
}
