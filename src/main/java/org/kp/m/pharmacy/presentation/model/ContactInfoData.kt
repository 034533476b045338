/*
 * Bundles one pharmacy order item with the text content used for editing its contact details.
 */
package org.kp.m.pharmacy.presentation.model

import org.kp.m.pharmacy.data.model.PharmacyOrderItem

data class ContactInfoData(val contactInfo: PharmacyOrderItem, val aemContent: PharmacyAddUpdateContactInfoAemContent)
