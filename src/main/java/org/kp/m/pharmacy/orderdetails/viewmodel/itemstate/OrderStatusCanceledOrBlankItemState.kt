/*
 * Holds one canceled-or-blank order-status row for the order-details list: an optional title and
 * an icon value, with the matching view type set by default.
 */
package org.kp.m.pharmacy.orderdetails.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.orderdetails.view.viewholder.OrderDetailsViewType

data class OrderStatusCanceledOrBlankItemState constructor(val title: String?,
                                                            val icon: Int,
                                                            override val viewType: OrderDetailsViewType = OrderDetailsViewType.ORDER_STATUS_CANCELED_OR_BLANK
) : ViewTypeItem
