/*
 * Holds the display values for one shipping-method choice in the checkout list. Through
 * ViewTypeItem it tags that choice with a fixed SHIPPING_METHOD_SELECTION view type.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.business.bff.FulfilmentType
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType

data class MailOrderSelectionItemState(
    val mailTitle: String,
    val mailTitleAda: String,
    val mailPromiseTime: String,
    val isChecked: Boolean,
    val fulfilmentType: FulfilmentType,
    val shouldDisplayDivider: Boolean
) : ViewTypeItem {
    /**
     * This is declared in the body, not the constructor, so it stays out of the generated equals,
     * hashCode and copy, and every instance reports the same type.
     */
    override val viewType: PharmacyCheckoutFlowSectionType = PharmacyCheckoutFlowSectionType.SHIPPING_METHOD_SELECTION
}
