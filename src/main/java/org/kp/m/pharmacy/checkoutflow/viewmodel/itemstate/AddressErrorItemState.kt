/*
 * Row state for a checkout error banner. It holds an optional title, error text and link text,
 * plus the banner type and an alert flag.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType
import org.kp.m.pharmacy.checkoutflow.viewmodel.ErrorBannerType

data class AddressErrorItemState(
    val title: String?,
    val errorContent: String?,
    val linkContent: String?,
    val errorBannerType: ErrorBannerType,
    val alert: Boolean
) : ViewTypeItem {
    /**
     * Every instance reports ERROR_BANNER whatever its banner type.
     */
    override val viewType: PharmacyCheckoutFlowSectionType =
        PharmacyCheckoutFlowSectionType.ERROR_BANNER
}
