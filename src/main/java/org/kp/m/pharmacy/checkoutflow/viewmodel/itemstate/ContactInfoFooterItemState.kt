/*
 * Holds the button text and buttonAda text for the contact-info footer row. Both may be null, and
 * viewType is always CONTACT_INFO_FOOTER_SECTION.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class ContactInfoFooterItemState(
    val button: String?,
    val buttonAda: String?,
) : ViewTypeItem {
    override val viewType: PharmacyCheckoutFlowSectionType = PharmacyCheckoutFlowSectionType.CONTACT_INFO_FOOTER_SECTION
}
