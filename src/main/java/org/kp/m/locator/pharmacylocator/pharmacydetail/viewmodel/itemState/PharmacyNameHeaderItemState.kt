/*
 * Header section item holding pharmacy name, distance text and facility name; constructor order
 * puts facilityName before distanceTextADA, which getPharmacyHeaderItemState follows.
 */
package org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState

import org.kp.m.locator.pharmacylocator.pharmacydetail.view.PharmacyDetailSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class PharmacyNameHeaderItemState(
    val pharmacyName: String?,
    val distanceText: String?,
    val facilityName: String?,
    val distanceTextADA: String?

) : ViewTypeItem {
    override val viewType = PharmacyDetailSectionType.PHARMACY_LOCATOR_NAME_HEADER
}
