/*
 * Holds one label and value pair inside the estimated-total section, tagged ESTIMATED_TOTAL_ITEMS.
 * It also has a flag for whether its divider line is visible.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType

data class EstimatedTotalSubItemState(
    val subItemsTextView: String,
    val subItemsTextViewValue: String,
    val isDividerLineVisible: Boolean
) : ViewTypeItem {
    override val viewType = PharmacyCheckoutFlowSectionType.ESTIMATED_TOTAL_ITEMS
}
