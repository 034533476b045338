/*
 * Bundles the checkout screen content, rapid delivery content and payment entitlement into one
 * value, all three required as non-null.
 */
package org.kp.m.pharmacy.checkoutflow.usecase

import org.kp.m.pharmacy.data.model.aem.CheckoutRapidDeliveryContent
import org.kp.m.pharmacy.data.model.aem.CheckoutScreenResponse

data class CheckoutScreenData(
    val checkoutScreenResponse: CheckoutScreenResponse,
    val checkoutRapidDeliveryContent: CheckoutRapidDeliveryContent,
    val paymentRequiredAndEntitlement: PaymentEntitlement
)
