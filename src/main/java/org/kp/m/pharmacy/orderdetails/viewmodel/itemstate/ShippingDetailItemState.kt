/*
 * Holds the shipper and the preformatted address shown in the shipping row of the order-details
 * list.
 */
package org.kp.m.pharmacy.orderdetails.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.orderdetails.view.viewholder.OrderDetailsViewType

data class ShippingDetailItemState(
    val shippedBy: String,
    val formattedAddress: String,
    override val viewType: OrderDetailsViewType = OrderDetailsViewType.SHIPPING_DETAIL
) : ViewTypeItem
