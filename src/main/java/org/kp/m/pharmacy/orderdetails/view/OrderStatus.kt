/*
 * Maps order status strings to the drawable shown beside them. getStatusIcon returns the icon of
 * the first constant whose status exactly matches the given string, case included.
 */
package org.kp.m.pharmacy.orderdetails.view

import androidx.annotation.DrawableRes
import org.kp.m.pharmacy.R

enum class OrderStatus(val status: String, @DrawableRes val imgId: Int){
    FAILED("failed",R.drawable.ic_order_status_error),
    ISSUEWITHORDER("issueWithOrder",R.drawable.ic_alert_field),
    READYFORPICKUP("readyForPickup",R.drawable.ic_circle_tick_icon),
    SHIPPED("shipped",R.drawable.ic_circle_tick_icon),
    INPROGRESS("inProgress",R.drawable.ic_order_status_progress),
    NEW("new",R.drawable.ic_circle_tick_icon),
    /**
     * Shares "new" with NEW, so a lookup of "new" always stops at NEW first; both give the same
     * icon either way.
     */
    SUBMITTED("new",R.drawable.ic_circle_tick_icon),
    CANCELED("canceled",R.drawable.ic_order_status_error),
    ON_HOLD("onHold",R.drawable.ic_order_status_error),
    /**
     * Matches only an empty status string, which gets the info icon; null matches no constant.
     */
    BLANK("",R.drawable.ic_order_status_info),
    COMPLETE("complete",R.drawable.ic_circle_tick_icon);

    companion object {
        // Unknown or null statuses fall back to the tick icon
        fun getStatusIcon(status: String?): Int {
            return OrderStatus.values().find { it.status == status }?.imgId ?: R.drawable.ic_circle_tick_icon
        }
    }
}
