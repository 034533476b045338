/*
 * DiffUtil callback for environment detail rows. Rows count as the same item when their item types
 * match, and data class equality then decides whether the row's contents changed.
 */
package org.kp.mdk.kpmario.library.environment.details

import androidx.recyclerview.widget.DiffUtil

class EnvironmentDetailsDiffCallback : DiffUtil.ItemCallback<EnvironmentDetailsItemTypeProvider>() {
    override fun areItemsTheSame(oldItem: EnvironmentDetailsItemTypeProvider,
                                 newItem: EnvironmentDetailsItemTypeProvider): Boolean {
        // Only the type is compared, so any plain detail row matches any other plain detail row,
        // and a differing title or value shows up as a content change.
        return oldItem.itemType == newItem.itemType
    }

    override fun areContentsTheSame(oldItem: EnvironmentDetailsItemTypeProvider,
                                    newItem: EnvironmentDetailsItemTypeProvider): Boolean {
        return oldItem == newItem
    }
}
