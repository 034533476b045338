/*
 * Tells ListAdapter that two DashboardUiModel entries are the same row when their viewId matches.
 * That row is redrawn only when the two models are not equal by equals().
 */
package org.kp.m.dashboard.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.dashboard.viewmodel.DashboardUiModel

class DashboardItemDiffCallback : DiffUtil.ItemCallback<DashboardUiModel>() {
    override fun areItemsTheSame(oldItem: DashboardUiModel, newItem: DashboardUiModel): Boolean {
        return oldItem.viewId == newItem.viewId
    }

    override fun areContentsTheSame(oldItem: DashboardUiModel, newItem: DashboardUiModel): Boolean {
        return oldItem == newItem
    }
}
