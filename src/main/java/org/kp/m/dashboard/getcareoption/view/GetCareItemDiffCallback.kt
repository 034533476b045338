/*
 * Tells DiffUtil how to compare dashboard cards: items match by title, and contents match by
 * equals.
 */
package org.kp.m.dashboard.getcareoption.view

import androidx.recyclerview.widget.DiffUtil

object GetCareItemDiffCallback : DiffUtil.ItemCallback<DashboardUiModel.DashboardCardUiModel>() {
    override fun areItemsTheSame(
        oldItem: DashboardUiModel.DashboardCardUiModel,
        newItem: DashboardUiModel.DashboardCardUiModel
    ): Boolean {
        // Cards that share a title, such as both separator objects with their empty titles, count
        // as the same item.
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(
        oldItem: DashboardUiModel.DashboardCardUiModel,
        newItem: DashboardUiModel.DashboardCardUiModel
    ): Boolean {
        return oldItem == newItem
    }
}
