/*
 * Address section item for the pharmacy detail list; its viewType is fixed per class and the
 * address text may be null.
 */
package org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState

import org.kp.m.locator.pharmacylocator.pharmacydetail.view.PharmacyDetailSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class PharmacyAddressItemState(
    val pharmacyAddress: String?
) : ViewTypeItem {
    override val viewType = PharmacyDetailSectionType.PHARMACY_LOCATOR_ADDRESS
}
