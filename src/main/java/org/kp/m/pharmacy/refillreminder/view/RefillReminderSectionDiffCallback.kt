/*
 * Tells DiffUtil when two refill reminder rows are the same row and when their contents match.
 */
package org.kp.m.pharmacy.refillreminder.view

import androidx.recyclerview.widget.DiffUtil

class RefillReminderSectionDiffCallback : DiffUtil.ItemCallback<RefillReminderSectionTypeProvider>() {
    /**
     * Identity is only the section type, so any two prescription rows count as the same item,
     * whatever prescription they show.
     */
    override fun areItemsTheSame(
        oldSection: RefillReminderSectionTypeProvider,
        newSection: RefillReminderSectionTypeProvider
    ) = oldSection.refillReminderSectionType == newSection.refillReminderSectionType

    /**
     * Contents are compared with equals on the row objects.
     */
    override fun areContentsTheSame(
        oldSection: RefillReminderSectionTypeProvider,
        newSection: RefillReminderSectionTypeProvider
    ) = oldSection == newSection
}
