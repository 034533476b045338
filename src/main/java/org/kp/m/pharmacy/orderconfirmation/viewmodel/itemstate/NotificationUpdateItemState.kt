package org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.orderconfirmation.view.OrderConfirmationSectionType
import org.kp.m.pharmacy.utils.SectionItemType

/**
 * View State for Notification update section
 */
data class NotificationUpdateItemState(
    val notificationUpdateText: String,
    val notificationUpdateTextAda: String,
    val manageNotifications: String,
    val manageNotificationsAda: String,
    val sectionType: SectionItemType? = SectionItemType.MANAGE_NOTIFICATIONS,
    override val viewType: OrderConfirmationSectionType = OrderConfirmationSectionType.NOTIFICATION_UPDATES
) : ViewTypeItem
