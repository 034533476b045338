/*
 * DiffUtil callback for ViewTypeItem lists: items count as the same when their viewType matches,
 * and their contents are compared with equals.
 */
package org.kp.m.pharmacy.prescriptiondetails.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.core.view.itemstate.ViewTypeItem

class SectionItemDiffCallback : DiffUtil.ItemCallback<ViewTypeItem>() {
    /**
     * Identity rests on viewType alone, so DiffUtil cannot tell apart two items that share one
     * viewType.
     */
    override fun areItemsTheSame(oldSection: ViewTypeItem, newSection: ViewTypeItem): Boolean =
        oldSection.viewType == newSection.viewType

    override fun areContentsTheSame(oldSection: ViewTypeItem, newSection: ViewTypeItem): Boolean =
        oldSection == newSection
}
