/*
 * Holds the display state of a landing-screen action row for one pharmacy order and implements
 * LandingScreenCountItemState. The constructor derives the icon, the ACTION_ITEM view type and the
 * section accessibility label from the other arguments unless callers pass their own.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel.itemState

import androidx.annotation.DrawableRes
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.landingscreen.view.viewholder.LandingScreenSectionTypes
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderDetail
import org.kp.m.pharmacy.orderdetails.view.OrderStatus

/**
 * Kotlin evaluates these defaults in order, so sectionAdaLabel can read title and subTitle. It is
 * null when title is null; otherwise it is title plus subTitle, with null treated as empty, then
 * trimmed. For example, title "Order" with a null subTitle gives "Order".
 */
data class OrderActionItemState(
    val digitalOrderStatus: String?,
    // Orders with an issue or on hold share the issue icon; other statuses map to their own icon
    @DrawableRes override val icon: Int =
        if (digitalOrderStatus == OrderStatus.ISSUEWITHORDER.status ||
            digitalOrderStatus == OrderStatus.ON_HOLD.status
        )
            R.drawable.ic_landing_screen_issue_with_order
        else
            OrderStatus.getStatusIcon(
                digitalOrderStatus
            ),
    override val title: String?,
    override val subTitle: String?,
    override val count: String,
    val orderNumber: String,
    override val badgeAccessLabel: String?,
    override val chevronAccessLabel: String?,
    override val viewType: LandingScreenSectionTypes = LandingScreenSectionTypes.ACTION_ITEM,
    override val sectionAdaLabel: String? = title?.let { "$it ${subTitle.orEmpty()}".trim() },
    val orderDetail: OrderDetail
) : LandingScreenCountItemState
