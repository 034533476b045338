package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType

/**
 * Pairs an error message with a button title as a checkout item of view type
 * PAYMENT_MULTIPLE_OPTIONS.
 */
data class PaymentMultiPaymentOptions(
    val errorMessage: String,
    private val buttonTitle: String
) : ViewTypeItem {
    override val viewType: PharmacyCheckoutFlowSectionType =
        PharmacyCheckoutFlowSectionType.PAYMENT_MULTIPLE_OPTIONS
}
