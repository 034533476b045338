/*
 * Data for one order card in the status list, pairing each visible text with its own accessibility
 * variant and giving the status indicator as a drawable resource ID.
 */
package org.kp.m.pharmacy.orderstatuslist.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.orderstatuslist.view.OrderStatusSectionType

data class OrderStatusItemState(
    val orderNumber: String?,
    @DrawableRes
    val statusIndicator: Int,
    val title: String,
    val titleAda: String,
    val subTitle: String,
    val subTitleAda: String,
    val linkText: String,
    val linkTextAda: String,
    val isOrderPlacedByKPCareTeam: Boolean,
    val digitalOrderStatus: String,
) : ViewTypeItem {

    /**
     * Computed getter that always returns the card section type.
     */
    override val viewType: OrderStatusSectionType
        get() = OrderStatusSectionType.ORDER_STATUS_CARD

}
