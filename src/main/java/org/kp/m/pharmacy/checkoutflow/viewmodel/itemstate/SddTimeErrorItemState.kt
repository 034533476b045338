/*
 * Holds an error banner's nullable title, body and link text, its ErrorBannerType and an alert
 * flag, as a list row whose view type is always SDD_ERROR_BANNER.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType
import org.kp.m.pharmacy.checkoutflow.viewmodel.ErrorBannerType

data class SddTimeErrorItemState(
    val title: String?,
    val errorContent: String?,
    val linkContent: String?,
    val errorBannerType: ErrorBannerType,
    val alert: Boolean
) : ViewTypeItem {
    override val viewType: PharmacyCheckoutFlowSectionType = PharmacyCheckoutFlowSectionType.SDD_ERROR_BANNER
}
