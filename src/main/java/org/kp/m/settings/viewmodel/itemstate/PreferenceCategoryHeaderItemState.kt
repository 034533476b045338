/*
 * Holds the title, accessibility label and two flags for a category header row in the preferences
 * list.
 */
package org.kp.m.settings.viewmodel.itemstate

import org.kp.m.settings.view.HasPreferencesSectionType
import org.kp.m.settings.view.PreferencesSectionType

data class PreferenceCategoryHeaderItemState(val title: String, val titleAccessLabel: String, val enabled: Boolean, val isCCPEnabled: Boolean) : HasPreferencesSectionType {
    /**
     * Always reports the category header row type, whatever the field values.
     */
    override val preferencesSectionType: PreferencesSectionType
        get() = PreferencesSectionType.CATEGORY_HEADER_ROW
}
