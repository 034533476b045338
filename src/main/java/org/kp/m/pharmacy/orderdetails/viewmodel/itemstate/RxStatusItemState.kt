/*
 * Carries the status date of one order row; the date may be null.
 */
package org.kp.m.pharmacy.orderdetails.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.orderdetails.view.viewholder.OrderDetailsViewType

data class RxStatusItemState(
    val statusDate: String?,
    override val viewType: OrderDetailsViewType = OrderDetailsViewType.RX_STATUS
) : ViewTypeItem
