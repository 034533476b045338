package org.kp.m.settings.contactinfo.viewmodel

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import org.kp.m.settings.R

/**
 * The forms of the add/edit mobile number screen: its titles, the "make primary" check box (shown,
 * enabled, its text colours) and whether the number can be deleted. The first number added is the
 * primary one, and a primary number can't be deleted or un-made primary here.
 */
enum class PhoneNumberScreenStates(
    @StringRes val actionBarTitle: Int,
    @StringRes val screenTitle: Int,
    @StringRes val checkboxDescription: Int,
    @ColorRes val checkboxTextColor: Int,
    @ColorRes val checkBoxDescriptionColor: Int,
    val isCheckBoxEnabled: Boolean,
    val isCheckBoxHidden: Boolean,
    val isDeleteEnabled: Boolean,
    val isDeleteHidden: Boolean,
    val isSubHeadingShown: Boolean
) {
    ADD_PRIMARY(
        R.string.add_mobile_number_title, R.string.add_mobile_number_heading,
        R.string.primary_number_checkbox_description_first, R.color.phone_checkbox_text_disabled,
        R.color.phone_checkbox_text_disabled, false, false, false, true, true
    ),
    ADD_NON_PRIMARY(
        R.string.add_mobile_number_title, R.string.add_mobile_number_heading,
        R.string.primary_number_checkbox_description, R.color.phone_checkbox_text_enabled,
        R.color.phone_checkbox_text_enabled, true, false, false, true, true
    ),
    EDIT_PRIMARY(
        R.string.edit_mobile_number_title, R.string.edit_mobile_number_heading,
        R.string.primary_number_checkbox_description_primary, R.color.phone_checkbox_text_disabled,
        R.color.phone_checkbox_text_disabled, false, false, false, false, false
    ),
    EDIT_SINGLE_PRIMARY(
        R.string.edit_mobile_number_title, R.string.edit_mobile_number_heading,
        R.string.primary_number_checkbox_description_primary, R.color.phone_checkbox_text_disabled,
        R.color.phone_checkbox_text_disabled, false, true, true, false, false
    ),
    EDIT_NON_PRIMARY(
        R.string.edit_mobile_number_title, R.string.edit_mobile_number_heading,
        R.string.primary_number_checkbox_description, R.color.phone_checkbox_text_enabled,
        R.color.phone_checkbox_text_enabled, true, false, true, false, false
    )
}
