/*
 * Lets DiffUtil compare vaccination record rows: rows with equal view types count as the same
 * item, and equal rows count as unchanged.
 */
package org.kp.m.mmr.vaccinationrecord.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.core.view.itemstate.ViewTypeItem

internal class VaccinationRecordDiffCallback : DiffUtil.ItemCallback<ViewTypeItem>() {

    override fun areItemsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem): Boolean {
        // Identity is only the view type, so two rows of one type in a list look alike to
        // DiffUtil.
        return oldItem.viewType == newItem.viewType
    }

    override fun areContentsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem): Boolean {
        return oldItem == newItem
    }
}
