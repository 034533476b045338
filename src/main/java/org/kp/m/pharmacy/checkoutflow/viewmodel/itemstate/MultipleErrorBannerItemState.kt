/*
 * Carries the optional text for a checkout banner with a title, error content and top and bottom
 * link text. The top and bottom parts each get their own ErrorBannerType.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType
import org.kp.m.pharmacy.checkoutflow.viewmodel.ErrorBannerType

data class MultipleErrorBannerItemState(
    val title: String?,
    val errorContent: String?,
    val linkContentTop: String?,
    val linkContentBottom: String?,
    val errorBannerType: ErrorBannerType,
    val errorBannerTypeBottom: ErrorBannerType
) : ViewTypeItem {
    /**
     * This is a getter with no backing field, so the same constant comes back on every read and it
     * takes no part in equals.
     */
    override val viewType: PharmacyCheckoutFlowSectionType
        get() = PharmacyCheckoutFlowSectionType.MULTIPLE_ERROR_BANNER
}
