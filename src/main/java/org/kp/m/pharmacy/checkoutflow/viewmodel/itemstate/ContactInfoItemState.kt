/*
 * Holds the display state for one contact-info row in the checkout flow. The row is tagged with
 * the CONTACT_INFO_SECTION view type.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType

/**
 * contactValue, errorMsg and errorMsgADA default to empty strings but still accept null. errorIcon
 * defaults to a small error drawable.
 */
data class ContactInfoItemState(
    val label: String?,
    val contactValue: String? = "",
    val shouldDisplayError: Boolean = false, //to control error message
    val errorMsg: String? = "",
    val errorMsgADA: String? = "",
    @DrawableRes val errorIcon: Int = R.drawable.ic_order_status_error_small
) : ViewTypeItem {
    override val viewType = PharmacyCheckoutFlowSectionType.CONTACT_INFO_SECTION
}
