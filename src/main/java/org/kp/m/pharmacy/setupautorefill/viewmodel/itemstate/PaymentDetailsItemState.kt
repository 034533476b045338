/*
 * Holds the display values for one saved payment card row in the auto-refill setup list. The
 * caller supplies every value, since the class computes nothing itself.
 */
package org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.setupautorefill.view.viewholder.SetUpAutoRefillSectionType

data class PaymentDetailsItemState(
    val mFirstName: String,
    val middleInitial: String,
    val cardType: String,
    val ccNumber: String,
    val paymentToken: String,
    val expDate: String,
    val defaultCard: Boolean,
    val expired: Boolean,
    val zipCode: String,
    val cardImage: Int,
    val txtDefaultPayment: String,
    val changePaymentButtonTitle: String
) : ViewTypeItem {
    /**
     * This is a getter rather than a constructor field, so it is fixed per class and left out of
     * equals, hashCode and copy.
     */
    override val viewType: SetUpAutoRefillSectionType
        get() = SetUpAutoRefillSectionType.PAYMENT_DETAILS
}
