/*
 * Carries an optional section heading for a checkout-list row whose viewType is always
 * SECTION_TITLE_HEADER, even when the title is null.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class CheckoutSectionTitleItemState(
    val title: String?
) : ViewTypeItem {
    override val viewType: PharmacyCheckoutFlowSectionType = PharmacyCheckoutFlowSectionType.SECTION_TITLE_HEADER
}
