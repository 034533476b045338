/*
 * Row item for the save button, drawn by the SAVE_BUTTON holder, with label, enabled state,
 * background, number and description.
 */
package org.kp.m.pharmacy.newmobilenumber.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.newmobilenumber.view.viewholder.NewMobileNumberSectionType

/**
 * buttonTextAda has no default but follows defaulted parameters, so it must be passed by name
 * unless every earlier argument is given.
 */
data class SaveButtonItemState(
    val buttonText: String?,
    val isSaveButtonDisabled: Boolean = false,
    @DrawableRes
    val saveBackground: Int = R.drawable.background_round_grey_button,
    val buttonTextAda: String?,
    val mobileNumber: String? = "",
    val contentDescriptionSaveButton: String? = ""
) : ViewTypeItem {
    override val viewType: NewMobileNumberSectionType
        get() = NewMobileNumberSectionType.SAVE_BUTTON
}
