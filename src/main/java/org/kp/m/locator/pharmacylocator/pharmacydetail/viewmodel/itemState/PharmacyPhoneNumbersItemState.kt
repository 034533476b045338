/*
 * Phone numbers section item holding the plain number and a spannablePhoneNumber string; unlike
 * most items here, both fields are non-null.
 */
package org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState

import org.kp.m.locator.pharmacylocator.pharmacydetail.view.PharmacyDetailSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class PharmacyPhoneNumbersItemState(
    val pharmacyPhoneNumber: String,
    val spannablePhoneNumber: String
) : ViewTypeItem {
    override val viewType = PharmacyDetailSectionType.PHARMACY_LOCATOR_PHONE_NUMBERS
}
