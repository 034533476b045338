package org.kp.m.pharmacy.orderdetails.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.orderdetails.view.viewholder.OrderDetailsViewType

/**
 * The order details line saying when or by whom the order was submitted (written from
 * OrderDetailsViewModel.getOrderSubmissionItemState and OrderSubmissionItemBinding, which shows
 * the message).
 */
data class OrderSubmissionItemState(
    val message: String?,
    override val viewType: OrderDetailsViewType = OrderDetailsViewType.ORDER_SUBMISSION
) : ViewTypeItem
