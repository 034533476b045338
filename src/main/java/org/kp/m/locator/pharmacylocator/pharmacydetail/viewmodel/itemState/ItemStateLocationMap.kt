/*
 * Map section item for the pharmacy detail list, holding only googleMapAda text.
 */
package org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState

import org.kp.m.locator.pharmacylocator.pharmacydetail.view.PharmacyDetailSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class ItemStateLocationMap(
    val googleMapAda: String
) : ViewTypeItem {
    /**
     * Constant per class, so every instance carries GOOGLE_MAP_ITEM.
     */
    override val viewType = PharmacyDetailSectionType.GOOGLE_MAP_ITEM
}
