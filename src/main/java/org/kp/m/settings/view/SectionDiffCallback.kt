/*
 * Tells DiffUtil how to pair preference rows between two submitted lists.
 */
package org.kp.m.settings.view

import androidx.recyclerview.widget.DiffUtil

class SectionDiffCallback : DiffUtil.ItemCallback<HasPreferencesSectionType>() {
    override fun areItemsTheSame(oldSection: HasPreferencesSectionType, newSection: HasPreferencesSectionType): Boolean {
        // Rows pair up whenever their section types match, so any two PREFERENCE_ROW items count
        // as the same item.
        return oldSection.preferencesSectionType == newSection.preferencesSectionType
    }

    override fun areContentsTheSame(oldSection: HasPreferencesSectionType, newSection: HasPreferencesSectionType): Boolean {
        // Relies on the item classes' equals, and a paired row is rebound only when this returns
        // false.
        return oldSection == newSection
    }
}
