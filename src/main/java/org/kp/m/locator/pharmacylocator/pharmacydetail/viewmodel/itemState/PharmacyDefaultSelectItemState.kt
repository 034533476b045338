/*
 * Default-pharmacy section item: whether this pharmacy is selected, two nullable label texts, and
 * a separate flag for whether the option is enabled.
 */
package org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState

import org.kp.m.locator.pharmacylocator.pharmacydetail.view.PharmacyDetailSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class PharmacyDefaultSelectItemState(
    val selected: Boolean,
    val defaultPharmacyLabel: String?,
    val defaultPharmacyLabelADA: String?,
    val isDefaultPharmacyEnabled: Boolean
) : ViewTypeItem {
    override val viewType = PharmacyDetailSectionType.DEFAULT_PHARMACY_LOCATOR
}
