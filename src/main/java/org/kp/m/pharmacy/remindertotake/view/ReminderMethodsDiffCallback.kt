/*
 * Treats two list items as the same item when their view types match, and their contents as
 * unchanged when the items are equal.
 */
package org.kp.m.pharmacy.remindertotake.view

import androidx.recyclerview.widget.DiffUtil

import org.kp.m.core.view.itemstate.ViewTypeItem

class ReminderMethodsDiffCallback : DiffUtil.ItemCallback<ViewTypeItem>() {
    override fun areItemsTheSame(oldSection: ViewTypeItem, newSection: ViewTypeItem): Boolean {
        return oldSection.viewType == newSection.viewType
    }

    override fun areContentsTheSame(oldSection: ViewTypeItem, newSection: ViewTypeItem): Boolean {
        return oldSection == newSection
    }
}
