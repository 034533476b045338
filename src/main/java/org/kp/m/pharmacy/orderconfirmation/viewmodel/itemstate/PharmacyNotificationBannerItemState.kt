/*
 * Holds the pharmacy notification banner labels for the order confirmation list, meeting both the
 * days-of-supply banner contract and ViewTypeItem.
 */
package org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.orderconfirmation.view.OrderConfirmationSectionType
import org.kp.m.pharmacy.viewmodel.itemstate.PharmacySelectDaysOfSupplyItemState

/**
 * This banner will be part of place order confirmation
 */
data class PharmacyNotificationBannerItemState(
    override val title: String?,
    override val subTitle: String?,
    val closeActionAccessLabel: String?,
    override val noThanksButtonTitle: String?,
    override val turnOnPharmacyNotificationButtonTitle: String?
) : PharmacySelectDaysOfSupplyItemState, ViewTypeItem {

    /**
     * A getter rather than a constructor field, so copy() cannot change the row type.
     */
    override val viewType: OrderConfirmationSectionType
        get() = OrderConfirmationSectionType.PHARMACY_NOTIFICATION_BANNER

    /**
     * Null without a title; otherwise title, one space, then subTitle, e.g. "Stay informed" and
     * "Get alerts" give "Stay informed Get alerts".
     */
    override val bannerAccessLabel: String?
        get() = title?.let { "$title $subTitle" }
}
