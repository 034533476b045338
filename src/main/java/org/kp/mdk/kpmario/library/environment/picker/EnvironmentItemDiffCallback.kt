/*
 * Tells RecyclerView's DiffUtil that two picker rows are the same row when their item types match,
 * and unchanged only when the items are equal.
 */
package org.kp.mdk.kpmario.library.environment.picker

import androidx.recyclerview.widget.DiffUtil

class EnvironmentItemDiffCallback : DiffUtil.ItemCallback<EnvironmentPickerItemTypeProvider>() {

    override fun areItemsTheSame(
        oldItem: EnvironmentPickerItemTypeProvider,
        newItem: EnvironmentPickerItemTypeProvider
    ): Boolean {
        // Rows of one type are diffed as a single row, so a change shows as an update rather than
        // a removal plus an insertion.
        return oldItem.itemType == newItem.itemType
    }

    override fun areContentsTheSame(
        oldItem: EnvironmentPickerItemTypeProvider,
        newItem: EnvironmentPickerItemTypeProvider
    ): Boolean {
        return oldItem == newItem
    }

}
