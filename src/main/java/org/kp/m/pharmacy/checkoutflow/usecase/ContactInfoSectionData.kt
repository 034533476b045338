/*
 * Pairs an order item used as contact info with flags for a missing phone number or email address.
 */
package org.kp.m.pharmacy.checkoutflow.usecase

import org.kp.m.pharmacy.data.model.PharmacyOrderItem

data class ContactInfoSectionData(
    val contactInfo: PharmacyOrderItem,
    val isPhoneNumberNotAvailable: Boolean,
    val isEmailAddressNotAvailable: Boolean
)
