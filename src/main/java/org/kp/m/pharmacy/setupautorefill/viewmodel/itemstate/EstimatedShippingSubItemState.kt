/*
 * Row state for one estimated-shipping line: a label, its value and a shipping info text that
 * cannot be null, always typed ESTIMATED_SHIPPING_ITEMS.
 */
package org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.setupautorefill.view.viewholder.SetUpAutoRefillSectionType

data class EstimatedShippingSubItemState(
    val subItemsTextView: String,
    val subItemsTextViewValue: String,
    val shippingInfoText: String,
) : ViewTypeItem {
    override val viewType: SetUpAutoRefillSectionType = SetUpAutoRefillSectionType.ESTIMATED_SHIPPING_ITEMS
}
