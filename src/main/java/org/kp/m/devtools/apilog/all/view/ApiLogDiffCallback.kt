/*
 * Tells DiffUtil how to compare API-log rows between list submissions.
 */
package org.kp.m.devtools.apilog.all.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.devtools.apilog.all.viewmodel.ApiLogItemState

class ApiLogDiffCallback : DiffUtil.ItemCallback<ApiLogItemState>() {
    override fun areItemsTheSame(
        oldItem: ApiLogItemState,
        newItem: ApiLogItemState
    ): Boolean {
        // Data class equality covers every constructor value, so a changed searchText or color
        // makes the row count as a different item.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: ApiLogItemState,
        newItem: ApiLogItemState
    ): Boolean {
        return oldItem.apiLogInfo == newItem.apiLogInfo
    }
}
