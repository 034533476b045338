/*
 * Holds a section header's title, accessibility label and enabled flag for the preferences list.
 */
package org.kp.m.settings.viewmodel.itemstate

import org.kp.m.settings.view.HasPreferencesSectionType
import org.kp.m.settings.view.PreferencesSectionType

data class PreferenceSectionHeaderItemState(val title: String, val titleAccessLabel: String, val enabled: Boolean) : HasPreferencesSectionType {
    /**
     * Always the section header row type, distinct from the category header type.
     */
    override val preferencesSectionType: PreferencesSectionType
        get() = PreferencesSectionType.SECTION_HEADER_ROW
}
