/*
 * Row item for the number-entry section, drawn by the NEW_MOBILE_NUMBER holder. Most texts come in
 * pairs: a visible string and an Ada variant, which holds accessibility wording.
 */
package org.kp.m.pharmacy.newmobilenumber.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.newmobilenumber.view.viewholder.NewMobileNumberSectionType

/**
 * Defaults describe an untouched field: empty number, counter "0/10", grey background and no error
 * text. counterText may be null but counterTextAda may not.
 */
data class NewMobileNumberItemState(
    val screenTitle: String?,
    val close: String?,
    val closeAda: String?,
    val screenTitleAda: String?,
    val title: String?,
    val titleAda: String?,
    val description: String?,
    val descriptionAda: String?,
    val mobileNumberInputTitle: String?,
    val mobileNumberInputTitleAda: String?,
    val currentPhoneNumber: String? = "",
    val counterText: String? = "0/10",
    val counterTextAda: String = "0/10",
    @DrawableRes
    val editTextBackground: Int = R.drawable.background_rectangle_grey,
    val showErrorText: Boolean = false
) : ViewTypeItem {
    /**
     * The getter returns one fixed type for every instance, so the adapter always binds this item
     * with the number-entry holder.
     */
    override val viewType: NewMobileNumberSectionType
        get() = NewMobileNumberSectionType.NEW_MOBILE_NUMBER
}
