/*
 * Tells ListAdapter how to match log rows: they are the same item when equals holds, and their
 * content is unchanged when the titles agree.
 */
package org.kp.m.devtools.logs.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.devtools.logs.viewmodel.LogsItemState

class LogsDiffCallback : DiffUtil.ItemCallback<LogsItemState>() {
    override fun areItemsTheSame(oldItem: LogsItemState, newItem: LogsItemState): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: LogsItemState, newItem: LogsItemState): Boolean {
        return oldItem.title == newItem.title
    }
}
