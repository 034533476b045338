/*
 * Data item for a divider row in the pharmacy detail list, with an optional label and a fixed view
 * type.
 */
package org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.locator.pharmacylocator.pharmacydetail.view.PharmacyDetailSectionType

data class PharmacyViewDividerItemState(val label: String? = "") : ViewTypeItem {
    override val viewType = PharmacyDetailSectionType.PHARMACY_LOCATOR_VIEW_DIVIDER
}
