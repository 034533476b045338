/*
 * Row state for one estimated-charges line: a label, its value text and days-of-supply text that
 * may be null, always typed ESTIMATED_CHARGES_ITEMS.
 */
package org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.setupautorefill.view.viewholder.SetUpAutoRefillSectionType

data class EstimatedChargesSubItemState(
    val subItemsTextView: String,
    val subItemsTextViewValue: String,
    val daysOfSupplyText: String?
) : ViewTypeItem {
    override val viewType: SetUpAutoRefillSectionType = SetUpAutoRefillSectionType.ESTIMATED_CHARGES_ITEMS
}
