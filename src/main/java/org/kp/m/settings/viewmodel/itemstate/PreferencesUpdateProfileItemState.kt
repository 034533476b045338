/*
 * Holds the strings for a mobile number row: section title, title, value, error message and button
 * text, each paired with a matching Ada field, plus an error visibility flag.
 */
package org.kp.m.settings.viewmodel.itemstate

import org.kp.m.settings.view.HasPreferencesSectionType
import org.kp.m.settings.view.PreferencesSectionType

data class PreferencesUpdateProfileItemState(
    val sectionTitle: String,
    val sectionTitleAda: String,
    val title: String,
    val titleAda: String,
    val value: String,
    val valueAda: String,
    val errorVisibility: Boolean,
    val errorMessage: String,
    val errorMessageAda: String,
    val buttonText: String,
    val buttonTextAda: String
) : HasPreferencesSectionType {
    /**
     * Always the VIEW_MOBILE_NUMBER section type, whatever the field values.
     */
    override val preferencesSectionType: PreferencesSectionType
        get() = PreferencesSectionType.VIEW_MOBILE_NUMBER
}
