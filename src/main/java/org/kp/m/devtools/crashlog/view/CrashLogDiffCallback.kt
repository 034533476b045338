/*
 * Treats two rows as the same item only when they are fully equal, and as having the same contents
 * when their appFlowInfo values are equal.
 */
package org.kp.m.devtools.crashlog.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.devtools.crashlog.viewmodel.CrashLogItemState

class CrashLogDiffCallback : DiffUtil.ItemCallback<CrashLogItemState>() {
    override fun areItemsTheSame(oldItem: CrashLogItemState, newItem: CrashLogItemState): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: CrashLogItemState, newItem: CrashLogItemState): Boolean {
        return oldItem.appFlowInfo == newItem.appFlowInfo
    }
}
