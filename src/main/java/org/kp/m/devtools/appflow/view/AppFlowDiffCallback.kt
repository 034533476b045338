/*
 * DiffUtil callback for the app flow list. Items count as the same only when they are fully equal,
 * and their contents match when their appFlowInfo values are equal.
 */
package org.kp.m.devtools.appflow.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.devtools.appflow.viewmodel.AppFlowItemState

class AppFlowDiffCallback : DiffUtil.ItemCallback<AppFlowItemState>() {
    override fun areItemsTheSame(oldItem: AppFlowItemState, newItem: AppFlowItemState): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: AppFlowItemState, newItem: AppFlowItemState): Boolean {
        return oldItem.appFlowInfo == newItem.appFlowInfo
    }
}
