/*
 * Row state for one days-of-supply option. It holds preformatted header, cost and quantity texts,
 * its ADA text, the raw daysOfSupply value and a selection flag, with viewType fixed to
 * DAYS_OF_SUPPLY_ITEM.
 */
package org.kp.m.pharmacy.viewmodel.itemstate

import org.kp.m.pharmacy.view.bottomsheet.PharmacySelectDaysOfSupplySectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class SelectDaysOfSupplyItemState(
    val header: String?,
    val estimatedCost: String?,
    val quantity: String?,
    var isSelected: Boolean,
    val selectedDaysOfSupplyADA: String?,
    val daysOfSupply: String?
) : ViewTypeItem {
    override val viewType: PharmacySelectDaysOfSupplySectionType =
        PharmacySelectDaysOfSupplySectionType.DAYS_OF_SUPPLY_ITEM
}
