package org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.orderconfirmation.view.OrderConfirmationSectionType

/**
 * View state for order confirmation success section which shows order confirmation header and subheader info
 *
 */

data class OrderConfirmationSuccessItemState(
    @DrawableRes val successImg: Int,
    val orderHeader: String,
    val orderSubHeader: String?,
    override val viewType: OrderConfirmationSectionType = OrderConfirmationSectionType.ORDER_CONFIRMATION_SUCCESS
) : ViewTypeItem
