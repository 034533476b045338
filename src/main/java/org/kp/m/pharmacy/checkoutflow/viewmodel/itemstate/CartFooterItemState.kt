/*
 * Carries the footer button text for a list row whose view type is fixed to CART_FOOTER.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType

data class CartFooterItemState(val footerButton: String) : ViewTypeItem {
    /**
     * Declared in the body rather than the constructor, so it stays out of equals, hashCode and
     * copy.
     */
    override val viewType: PharmacyCheckoutFlowSectionType = PharmacyCheckoutFlowSectionType.CART_FOOTER
}
