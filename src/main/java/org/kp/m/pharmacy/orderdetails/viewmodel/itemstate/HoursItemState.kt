/*
 * Holds the label and hours text for one pharmacy-hours row in the order-details list, with its
 * view type set by default.
 */
package org.kp.m.pharmacy.orderdetails.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.orderdetails.view.viewholder.OrderDetailsViewType

data class HoursItemState constructor(val pharmacyHoursLabel: String,
                                      val pharmacyHours: String,
                                      override val viewType: OrderDetailsViewType = OrderDetailsViewType.PHARMACY_HOURS
) : ViewTypeItem
