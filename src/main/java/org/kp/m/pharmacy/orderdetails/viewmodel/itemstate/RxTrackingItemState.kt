/*
 * Holds the tracking button's label, its accessibility label, its target link and whether it
 * shows, which defaults to hidden.
 */
package org.kp.m.pharmacy.orderdetails.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.orderdetails.view.viewholder.OrderDetailsViewType

data class RxTrackingItemState(
    val buttonText: String,
    val buttonTextAda: String,
    val trackingUrl: String?,
    val isTrackingButtonVisible: Boolean = false,
    override val viewType: OrderDetailsViewType = OrderDetailsViewType.RX_TRACKING
) : ViewTypeItem
