/*
 * Marks a separator row; it carries nothing but its fixed view type.
 */
package org.kp.m.pharmacy.orderdetails.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.orderdetails.view.viewholder.OrderDetailsViewType

data class SeparatorItemState(
    override val viewType: OrderDetailsViewType = OrderDetailsViewType.SEPARATOR
) : ViewTypeItem
