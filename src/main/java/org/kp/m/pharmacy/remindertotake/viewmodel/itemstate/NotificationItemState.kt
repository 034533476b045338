/*
 * Row state for one notification channel in the reminder-methods list, with its labels, checked
 * flag, background and device-related flags; its view type is always NOTIFICATION_TYPE.
 */
package org.kp.m.pharmacy.remindertotake.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.pharmacy.remindertotake.view.ReminderMethodsSectionType

data class NotificationItemState(
    val label: String,
    val labelAda: String,
    val checked: Boolean,
    @DrawableRes val background: Int,
    val channelType: NotificationChannelType,
    val deviceNotificationEnable: Boolean,
    val isDeviceIdAvailable: Boolean
) : ViewTypeItem {
    override val viewType: ReminderMethodsSectionType =
        ReminderMethodsSectionType.NOTIFICATION_TYPE
}
