/*
 * Holds the footer button label, a payment message and an isHPAAvailable flag for the checkout
 * item with view type PAYMENT_FOOTER.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType

data class PaymentFooterItemState(
    val footerButton: String,
    val paymentMessage: String,
    val isHPAAvailable: Boolean
) : ViewTypeItem {
    override val viewType: PharmacyCheckoutFlowSectionType =
        PharmacyCheckoutFlowSectionType.PAYMENT_FOOTER
}
