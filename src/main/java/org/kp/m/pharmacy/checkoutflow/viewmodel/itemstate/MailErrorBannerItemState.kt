/*
 * Holds the title, accessibility text and content of an error banner in the MAIL_ERROR_BANNER
 * section. It also holds an optional link and a CheckoutErrorBannerType, which stays null unless
 * one is given.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutErrorBannerType

data class MailErrorBannerItemState(
    val title: String?,
    val errorADA: String? = "",
    val errorContent: String?,
    val linkContent: String = "",
    val shouldLinkVisible: Boolean = false,
    val checkoutErrorBannerType: CheckoutErrorBannerType? = null
) : ViewTypeItem {
    override val viewType = PharmacyCheckoutFlowSectionType.MAIL_ERROR_BANNER
}
