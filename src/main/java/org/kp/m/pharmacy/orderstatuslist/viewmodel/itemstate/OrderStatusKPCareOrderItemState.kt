/*
 * Slimmer card than OrderStatusItemState: only order number, drawable status indicator, title and
 * the KP care team flag, with no subtitle, link or accessibility texts.
 */
package org.kp.m.pharmacy.orderstatuslist.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.orderstatuslist.view.OrderStatusSectionType

data class OrderStatusKPCareOrderItemState(
  val orderNumber: String?,
  @DrawableRes
  val statusIndicator: Int,
  val title: String,
  val isOrderPlacedByKPCareTeam: Boolean
) : ViewTypeItem {
    /**
     * Always returns the KP care order card type.
     */
    override val viewType: OrderStatusSectionType
        get() = OrderStatusSectionType.ORDER_STATUS_KP_CARE_ORDER_CARD
}
