/*
 * Carries the selected credit card, which may be null, plus a flag for a card on file and a flag
 * for no card selected.
 */
package org.kp.m.pharmacy.setupautorefill.usecase

import org.kp.m.pharmacy.data.model.CreditCardDetails

data class PaymentCardDetails(
    val selectedCreditCardDetails: CreditCardDetails?,
    val hasCardOnFile: Boolean,
    val hasNoCardSelected: Boolean
)
