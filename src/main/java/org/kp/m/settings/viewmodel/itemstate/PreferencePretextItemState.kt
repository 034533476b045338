/*
 * Carries the pretext and its accessibility label for a pretext row among the preferences.
 */
package org.kp.m.settings.viewmodel.itemstate

import org.kp.m.settings.view.HasPreferencesSectionType
import org.kp.m.settings.view.PreferencesSectionType

data class PreferencePretextItemState(val preText: String, val preTextAccessLabel: String) : HasPreferencesSectionType {
    /**
     * Constant type, so every instance maps to the pretext row.
     */
    override val preferencesSectionType: PreferencesSectionType
        get() = PreferencesSectionType.PRETEXT_ROW
}
