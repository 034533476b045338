/*
 * Tells the section list's diffing how to compare items. Two items count as the same position when
 * their `viewType` matches, so each section type acts as one item, and their contents are the same
 * only when they are equal.
 */
package org.kp.m.pharmacy.reminderfrequency.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.core.view.itemstate.ViewTypeItem

class SetReminderFrequencyDiffCallback : DiffUtil.ItemCallback<ViewTypeItem>() {
    override fun areItemsTheSame(
        oldSection: ViewTypeItem,
        newSection: ViewTypeItem,
    ) = oldSection.viewType == newSection.viewType

    override fun areContentsTheSame(
        oldSection: ViewTypeItem,
        newSection: ViewTypeItem,
    ) = oldSection == newSection
}
