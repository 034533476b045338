/*
 * Phone number label section item holding one nullable label, distinct from the
 * PHARMACY_LOCATOR_PHONE_NUMBERS item that holds the numbers.
 */
package org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState

import org.kp.m.locator.pharmacylocator.pharmacydetail.view.PharmacyDetailSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class PharmacyPhoneNumberLabelItemState(
    val phoneNumberLabel: String?
) : ViewTypeItem {
    override val viewType = PharmacyDetailSectionType.PHARMACY_LOCATOR_PHONE_NUMBER_LABEL
}
