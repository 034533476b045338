/*
 * Holds the submit button's label, enabled flag and background drawable for the SUBMISSION_BUTTON
 * section.
 */
package org.kp.m.settings.phonenumbermismatch.viewmodel.itemstate

import org.kp.mobile.core.R
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.settings.phonenumbermismatch.view.PhoneNumberMismatchSectionType

/**
 * Defaults mean a new instance is disabled and uses the light button drawable until a caller
 * supplies other values.
 */
data class SubmitItemState(
    val submitButtonText: TextResource,
    val saveAndContinueButtonEnabled: Boolean = false,
    val saveBackground: Int = R.drawable.drawable_button_dolphin_light
) : ViewTypeItem {
    override val viewType: PhoneNumberMismatchSectionType
        get() = PhoneNumberMismatchSectionType.SUBMISSION_BUTTON
}
