/*
 * Holds one immutable snapshot of the phone-number editing screen. It includes the loading and
 * error flags, the list of phone entries, the number being edited and the validation output, plus
 * resource IDs for save-button and input styling.
 */
package org.kp.m.settings.contactinfo.viewmodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.settings.R
import org.kp.m.settings.contactinfo.view.PhoneState

/**
 * The defaults describe an idle ADD_PRIMARY screen with save disabled, grey backgrounds and the
 * inactive save description. counterText has no default, so every constructor call must pass it.
 * copy() changes single fields and keeps the rest.
 */
data class UpdatePhoneNumberViewState(
    val isLoading: Boolean = false,
    val isErrorOnGetResponse: Boolean = false,
    val listOfPhoneNumbers: List<PhoneState> = listOf(),
    val actionToBeDone: String = "",
    val guId: String = "",
    val originalPhoneNumber: String = "",
    val currentPhoneGuId: String = "",
    val currentPhoneNumber: String = "",
    val checkBoxState: Boolean = false,
    val counterText: String,
    val isValidationError: Boolean = false,
    val showErrorText: Boolean = false,
    val validationErrorString: String = "",
    val isFocussedFirstTime: Boolean = false,
    val isSaveButtonDisabled: Boolean = true,
    @StringRes val contentDescriptionSaveButton: Int = R.string.save_button_inactive,
    @DrawableRes val saveBackground: Int = R.drawable.background_round_grey_button,
    @DrawableRes val editTextBackground: Int = R.drawable.background_rectangle_gray,
    val screenState: PhoneNumberScreenStates = PhoneNumberScreenStates.ADD_PRIMARY,
)
