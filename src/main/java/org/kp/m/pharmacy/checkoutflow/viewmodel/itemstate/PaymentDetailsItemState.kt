/*
 * Describes one payment card row in checkout: its card type, expiry, default status, image,
 * default-payment text and error text. The row has the PAYMENT_DETAILS view type.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType

data class PaymentDetailsItemState(
    private val mFirstName: String,
    private val middleInitial: String,
    val cardType: String,
    private val ccNumber: String,
    private val paymentToken: String,
    val expDate: String,
    val defaultCard: Boolean,
    private val expired: Boolean,
    private val zipCode: String,
    private val paymentMessage: String,
    val cardImage: Int,
    private val isHpaAvailable: Boolean,
    val txtDefaultPayment: String,
    val paymentErrorMessage: String,
    val hasPaymentError: Boolean
) : ViewTypeItem {
    override val viewType: PharmacyCheckoutFlowSectionType =
        PharmacyCheckoutFlowSectionType.PAYMENT_DETAILS
}
