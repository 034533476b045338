/*
 * Holds the nullable labels for the auto-refill setup banner in the order confirmation list.
 */
package org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.orderconfirmation.view.OrderConfirmationSectionType

data class SetUpAutoRefillBannerItemState(
    val title: String?,
    val subTitle: String?,
    val learnMoreLabel: String?,
    val setUpAutoRefillButtonText: String?,
    val noThanksButtonText: String?
) : ViewTypeItem {

    /**
     * A getter rather than a constructor field, so every instance is the auto-refill banner row.
     */
    override val viewType: OrderConfirmationSectionType
        get() = OrderConfirmationSectionType.SET_UP_AUTO_REFILL_BANNER
}
