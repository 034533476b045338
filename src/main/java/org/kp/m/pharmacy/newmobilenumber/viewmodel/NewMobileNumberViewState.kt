/*
 * Immutable snapshot of the new-mobile-number screen that the view model emits and the view
 * renders. It holds loading and content, the row items the list shows by view type, and the number
 * being typed with its counter, validation, focus and styling state.
 */
package org.kp.m.pharmacy.newmobilenumber.viewmodel

import androidx.annotation.DrawableRes
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.newmobilenumber.repository.remote.responsemodel.NewMobileScreenAemContent

/**
 * Only isLoading has no default, so a fresh state needs just that flag. The rest start empty or
 * false, with a grey edit-text background, the save string resource as the button description, and
 * a counter of "0" with no total.
 */
data class NewMobileNumberViewState(
    val isLoading: Boolean,
    val aemContent: NewMobileScreenAemContent? = null,
    val newPhoneNumberScreenList: List<ViewTypeItem> = emptyList(),
    val currentPhoneNumber: String = "",
    val counterText: String = "0",
    val isValidationError: Boolean = false,
    val showErrorText: Boolean = false,
    val contentDescriptionSaveButton: TextResource = TextResource.fromStringId(
        R.string.save
    ),
    val validationErrorString: String = "",
    val isFocussedFirstTime: Boolean = false,
    @DrawableRes
    val editTextBackground: Int = R.drawable.background_rectangle_grey,
    val rxNumber: String? = ""
)
