/*
 * Tells DiffUtil how to diff picker rows: two items count as the same row when their itemType
 * matches, and equals decides whether the contents changed.
 */
package org.kp.mdk.kpmario.library.testusers.picker

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<TestUserPickerItem>() {
    override fun areItemsTheSame(oldItem: TestUserPickerItem, newItem: TestUserPickerItem) =
        oldItem.itemType == newItem.itemType

    override fun areContentsTheSame(oldItem: TestUserPickerItem, newItem: TestUserPickerItem) =
        oldItem == newItem
}
