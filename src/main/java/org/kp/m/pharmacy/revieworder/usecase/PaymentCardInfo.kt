/*
 * Bundles optional credit card details with a flag saying whether payment info is required.
 */
package org.kp.m.pharmacy.revieworder.usecase

import org.kp.m.pharmacy.data.model.CreditCardDetails

data class PaymentCardInfo(
    val creditCardDetails: CreditCardDetails?,
    val isPaymentInfoRequired: Boolean
)
