/*
 * Carries the single title string for a checkout-list row whose viewType is always CART_TITLE.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class CartItemTitleItemState(
    val title: String,
) : ViewTypeItem {
    override val viewType: PharmacyCheckoutFlowSectionType = PharmacyCheckoutFlowSectionType.CART_TITLE
}
