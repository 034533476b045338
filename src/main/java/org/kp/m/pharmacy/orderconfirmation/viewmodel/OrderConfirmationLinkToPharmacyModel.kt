/*
 * Pairs a pharmacy link label with its accessibility text; either may be null.
 */
package org.kp.m.pharmacy.orderconfirmation.viewmodel

data class OrderConfirmationLinkToPharmacyModel(
        val buttonLinkToPharmacy: String?,
        val buttonLinkToPharmacyADA: String?
)
