/*
 * Row state for the checkout accessibility-option section: a title, more and less labels and the
 * content, collapsed and underlined by default.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType

data class AccessibilityOptionItemState(
    val title: String?,
    val moreButton: String,
    val lessButton: String,
    val accessibilityContent: String,
    val shouldExpandContent: Boolean = false,
    val isUnderlineRequired: Boolean = true
) : ViewTypeItem {
    /**
     * It is declared in the body, so it is left out of equals, hashCode and copy.
     */
    override val viewType: PharmacyCheckoutFlowSectionType =
        PharmacyCheckoutFlowSectionType.ACCESSIBILITY_OPTION
}
