/*
 * Derives a new AutoRefillBannerItemState from the phone number the user is typing.
 * getRefillBannerItemState copies the given state and recomputes the error flag, the digit
 * counter, the input and save-button styling, and the clear-icon visibility. The private helpers
 * each map one or two booleans or the number to a resource id or string. The error check reads the
 * isButtonClicked flag already stored in the incoming state, so that flag must be set before this
 * runs.
 */
package org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import org.kp.m.commons.content.AemContentHelper
import org.kp.mobile.core.R.color
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.pharmacy.R.drawable

/**
 * The counter uses digitsOnly, while validation and styling use currentPhoneNumber, so the two
 * strings may differ. The isValid flag needs only an editable, non-blank number, not a 10-digit
 * length. For example, editable "12345" gets blue styling, yet it shows an error once the button
 * was clicked.
 */
fun getRefillBannerItemState(
    digitsOnly: String,
    currentPhoneNumber: String,
    isPhoneEditable: Boolean,
    isFocused: Boolean,
    counterTextAda: String?,
    isEditing: Boolean,
    autoRefillBannerItemState: AutoRefillBannerItemState
): AutoRefillBannerItemState {
    val isValid = isPhoneEditable && currentPhoneNumber.isNotKpBlank()

    return autoRefillBannerItemState.copy(
        showError = autoRefillBannerItemState.isPhoneNumberInvalid(currentPhoneNumber),
        shouldTurnOnButtonEnabled = (isEditing || isPhoneEditable),
        counterText = formatCounter(digitsOnly.length),
        counterTextAda = formatCounterAda(digitsOnly.length, counterTextAda),
        currentPhoneNumber = currentPhoneNumber,
        editTextLeftBackground = getLeftBackground(isValid, currentPhoneNumber),
        editTextRightBackground = getRightBackground(isValid, currentPhoneNumber),
        editTextColor = getEditTextColorForState(isValid),
        editTextIcon = getEditTextIconForState(isValid),
        editTextIconVisibility = !currentPhoneNumber.isKpBlank(),
        saveBackground = getSaveBackground(isFocused),
        saveButtonTextColor = getSaveButtonColorForState(isFocused)
    )
}

/**
 * For example, a counter of 7 becomes "7/10", with 10 hard-coded as the maximum.
 */
private fun formatCounter(counter: Int): String {
    return "$counter/10"
}

/**
 * Passes the digit count as the only format argument to the counterTextAda template.
 */
private fun formatCounterAda(
    counter: Int,
    counterTextAda: String?
): String {
    return AemContentHelper.getAemFormatData(
        counterTextAda,
        listOf(counter.toString())
    )
}

// A number counts as invalid only after the button was clicked and it is blank or not 10 digits long
private fun AutoRefillBannerItemState.isPhoneNumberInvalid(phoneNumber: String) =
    isButtonClicked && (phoneNumber.isKpBlank() || phoneNumber.length != 10)

/**
 * Picks blue when the number is valid, white when it is blank, and red otherwise, so a blank
 * number that is not editable still shows white.
 */
@DrawableRes
private fun getLeftBackground(isValid: Boolean, phoneNumber: String) = when {
    isValid -> drawable.background_left_blue_rounded_corner
    phoneNumber.isKpBlank() -> drawable.background_left_white_rounded_corner
    else -> drawable.background_left_red_rounded_corner
}

@DrawableRes
private fun getRightBackground(isValid: Boolean, phoneNumber: String) = when {
    isValid -> drawable.background_right_blue_rounded_corner
    phoneNumber.isKpBlank() -> drawable.background_right_white_rounded_corner
    else -> drawable.background_right_red_rounded_corner
}

/**
 * Any invalid state, including a blank one, turns the text red.
 */
@ColorRes
private fun getEditTextColorForState(isValid: Boolean) = when {
    isValid -> color.black
    else -> color.red_deep
}

@DrawableRes
private fun getEditTextIconForState(isValid: Boolean) = when {
    isValid -> drawable.ic_icon_clear
    else -> drawable.ic_icon_clear_red
}

/**
 * Focus alone decides the save button colour, independent of whether the number is valid.
 */
@ColorRes
private fun getSaveButtonColorForState(isFocused: Boolean) = when {
    isFocused -> color.blue_deep
    else -> color.text_dolphin_light
}

@DrawableRes
private fun getSaveBackground(isFocused: Boolean): Int {
    return when {
        isFocused -> drawable.bg_round_blue_light_button
        else -> drawable.background_button_dark_grey
    }
}
