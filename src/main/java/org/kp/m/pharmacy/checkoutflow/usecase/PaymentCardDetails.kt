/*
 * Nullable selected credit card, card-on-file and no-card-selected flags, and whether the order is
 * pick-up.
 */
package org.kp.m.pharmacy.checkoutflow.usecase

import org.kp.m.pharmacy.data.model.CreditCardDetails

data class PaymentCardDetails(
    val selectedCreditCardDetails: CreditCardDetails?,
    val hasCardOnFile: Boolean,
    val hasNoCardSelected: Boolean,
    val isPickUp: Boolean
)
