/*
 * Describes one preference row: its name, subscription state, divider visibility, enabled flag,
 * communication code, CCP flag, and optional description and switch labels.
 */
package org.kp.m.settings.viewmodel.itemstate

import org.kp.m.settings.view.HasPreferencesSectionType
import org.kp.m.settings.view.PreferencesSectionType

data class PreferenceStatusItemState(
        val displayName: String,
        val subscribed: Boolean,
        val dividerVisibility: Boolean,
        val switchButtonAccessLabel: String? = null,
        val switchOnAccessLabel: String? = null,
        val switchOffAccessLabel: String? = null,
        val enabled: Boolean,
        val communicationCode: String,
        val isCCPEnabled: Boolean,
        val description: String? = null
    )
    : HasPreferencesSectionType {
    /**
     * Every instance reports the preference row type.
     */
    override val preferencesSectionType: PreferencesSectionType
        get() = PreferencesSectionType.PREFERENCE_ROW
}
