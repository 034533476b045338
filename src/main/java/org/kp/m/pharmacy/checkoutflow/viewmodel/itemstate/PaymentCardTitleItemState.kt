/*
 * Holds a payment-card section title and an isHpaAvailable flag as a checkout item with the
 * PAYMENT_CARD_TITLE view type.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType

data class PaymentCardTitleItemState(
    val title: String,
    val isHpaAvailable: Boolean
) : ViewTypeItem {
    /**
     * This is constant for the class and excluded from equality.
     */
    override val viewType: PharmacyCheckoutFlowSectionType = PharmacyCheckoutFlowSectionType.PAYMENT_CARD_TITLE
}
