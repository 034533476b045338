/*
 * Holds what one pharmacy-phone row of the order-details list shows, tagged with a view type for
 * picking its layout; the label starts hidden.
 */
package org.kp.m.pharmacy.orderdetails.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.orderdetails.view.viewholder.OrderDetailsViewType

data class PhoneItemState(
    val pharmacyPhoneLabel: String,
    val isPhoneLabelVisible: Boolean = false,
    val formattedPhoneNumber: String,
    val phoneNumberType: String,
    override val viewType: OrderDetailsViewType = OrderDetailsViewType.PHARMACY_PHONE
) : ViewTypeItem
