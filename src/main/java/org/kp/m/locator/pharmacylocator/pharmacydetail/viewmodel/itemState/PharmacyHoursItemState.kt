/*
 * Hours section item pairing a label with its value; both are nullable here, although
 * getPharmacyHoursItemState only accepts a non-null value.
 */
package org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState

import org.kp.m.locator.pharmacylocator.pharmacydetail.view.PharmacyDetailSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class PharmacyHoursItemState(
    val pharmacyHoursLabel: String?,
    val pharmacyHoursValue: String?
) : ViewTypeItem {
    override val viewType = PharmacyDetailSectionType.PHARMACY_LOCATOR_HOURS_LABEL
}
