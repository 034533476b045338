package org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.orderconfirmation.view.OrderConfirmationSectionType

/**
 * View state for order submission details section
 */
data class OrderConfirmationSubmissionDetailsItemState(
    val orderSubmissionTitle: String,
    val orderPromiseTime: String,
    val btnGoToOrderDetails: String,
    val orderNumber: String? = null,
    val isEntitledForOrderDetails: Boolean = false,
    override val viewType: OrderConfirmationSectionType = OrderConfirmationSectionType.PRESCRIPTION_DETAILS
) : ViewTypeItem
