/*
 * Immutable state for the auto-refill banner, holding its copy text, phone-number input values and
 * the resource ids used to style the input. The banner is updated by copying it through
 * getRefillBannerItemState, which replaces the validation, counter and styling fields. Constructor
 * defaults describe an untouched banner: no error, a zero counter and no click.
 */
package org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.mobile.core.R.color
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.R.drawable
import org.kp.m.pharmacy.orderconfirmation.view.OrderConfirmationSectionType

/**
 * Because this is a data class, equals, hashCode and copy cover only the constructor properties.
 */
data class AutoRefillBannerItemState(
    val title: String?,
    val subTitle: String?,
    val buttonText: String?,
    val buttonTextAda: String?,
    val mobileNumberTitle: String?,
    val errorMessage: String?,
    val errorMessageIconAda: String?,
    val close: String?,
    val closeAda: String?,
    val clearAda: String?,
    val showError: Boolean = false,
    val shouldTurnOnButtonEnabled: Boolean = true,
    val counterText: String = "0/10",
    val counterTextAda: String?,
    val isButtonClicked: Boolean = false,
    val currentPhoneNumber: String? = "",
    val isMobileNumberLayoutVisible: Boolean = false,
    @DrawableRes val editTextLeftBackground: Int = drawable.background_left_white_rounded_corner,
    @DrawableRes val editTextRightBackground: Int = drawable.background_right_white_rounded_corner,
    val editTextColor: Int = color.black,
    @DrawableRes val editTextIcon: Int = drawable.ic_icon_clear,
    val editTextIconVisibility: Boolean = false,
    @DrawableRes val saveBackground: Int = drawable.bg_round_blue_light_button,
    val saveButtonTextColor: Int = color.blue_deep,
    val isFocused: Boolean = false,
    val isAutoRefillPartialSuccess: Boolean = false
) : ViewTypeItem {
    /**
     * Declared in the body, so viewType is left out of equals, hashCode, toString and copy and is
     * always AUTO_REFILL_BANNER.
     */
    override val viewType: OrderConfirmationSectionType = OrderConfirmationSectionType.AUTO_REFILL_BANNER

    companion object
}
