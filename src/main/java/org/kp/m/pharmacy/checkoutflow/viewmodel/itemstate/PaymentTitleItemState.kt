/*
 * Holds one title string as the checkout item with view type PAYMENT_HEADER.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType

data class PaymentTitleItemState(
    val title: String
) : ViewTypeItem {
    /**
     * Since this sits outside the constructor, two headers with equal titles compare equal.
     */
    override val viewType: PharmacyCheckoutFlowSectionType =
        PharmacyCheckoutFlowSectionType.PAYMENT_HEADER
}
