/*
 * Carries an optional footer string for a checkout-list row whose viewType is always
 * SECTION_TITLE_FOOTER, even when the footer is null.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class CheckoutSectionFooterItemState(
    val footer: String?
) : ViewTypeItem {
    override val viewType: PharmacyCheckoutFlowSectionType = PharmacyCheckoutFlowSectionType.SECTION_TITLE_FOOTER
}
