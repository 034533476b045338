/*
 * Holds the plain-string content of the MFA preference body: title, header, two options with
 * subtitles, update and close labels, a close accessibility label and the mfaRiskAdaptive flag.
 */
package org.kp.m.settings.mfa.view.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.settings.mfapreference.view.MfaPreferenceSectionType

data class MfaPreferenceBodyItemState(
    val title: String,
    val header: String,
    val option1: String,
    val option1Subtitle: String,
    val option2: String,
    val option2Subtitle: String,
    val updateButton: String,
    val closeButton: String,
    val closeAccessLabel: String,
    val mfaRiskAdaptive: Boolean
) : ViewTypeItem {
    /**
     * Always BODY and outside the constructor, so it plays no part in equality or copy.
     */
    override val viewType: MfaPreferenceSectionType = MfaPreferenceSectionType.BODY
}
