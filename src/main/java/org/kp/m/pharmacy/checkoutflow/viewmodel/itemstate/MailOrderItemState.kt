/*
 * Holds the mail order delivery details row: the title and address, a no-address error with its
 * icon and accessibility text, the label of the manage-address button, and a default-address
 * badge.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType

data class MailOrderItemState(
    val title: String,
    val address: String,
    val addressVisibility: Boolean = true,
    val noAddressErrorVisibility: Boolean = false,
    @DrawableRes val addressErrorStatusIcon: Int = R.drawable.ic_alert_field_small,
    val noAddressErrorText: String?,
    val noAddressErrorTextADA: String?,
    val manageDeliveryAddressButton: String?,
    val defaultAddressBadgeText: String?,
    val defaultAddressBadgeTextADA: String?,
    val isDefaultBadgeVisible: Boolean
) : ViewTypeItem {
    override val viewType = PharmacyCheckoutFlowSectionType.MAIL_ORDER_DETAILS
}
