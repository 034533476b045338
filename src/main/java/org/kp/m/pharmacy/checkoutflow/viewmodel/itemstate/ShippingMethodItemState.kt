/*
 * Wraps a single title string as a list row whose view type is fixed to SHIPPING_METHOD.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType

data class ShippingMethodItemState(
    val title: String
) : ViewTypeItem {
    /**
     * Outside the constructor, so copy() cannot change it and equality depends only on title.
     */
    override val viewType: PharmacyCheckoutFlowSectionType = PharmacyCheckoutFlowSectionType.SHIPPING_METHOD
}
