/*
 * Error row for the order status list, with title and subtitle that may both be null.
 */
package org.kp.m.pharmacy.orderstatuslist.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.orderstatuslist.view.OrderStatusSectionType

data class OrderErrorItemState(
  val title: String?,
  val subTitle: String?
): ViewTypeItem {
  /**
   * Set at construction, so every instance renders as the error section.
   */
  override val viewType: OrderStatusSectionType = OrderStatusSectionType.ORDER_STATUS_ERROR
}
