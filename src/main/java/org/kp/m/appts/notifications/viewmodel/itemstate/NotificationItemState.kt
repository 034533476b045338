/*
 * Describes one notification channel row: its display and accessibility text, whether it is
 * checked, a background drawable, the channel type, and the channel values with their accessible
 * form.
 */
package org.kp.m.appts.notifications.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.appts.notifications.view.NotificationViewType
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * As a data class it gets field-wise equals, hashCode and copy for free, unlike the header and
 * footer.
 */
data class NotificationItemState(
    val notificationChannelType: String,
    val notificationChannelTypeAda: String,
    val notificationChecked: Boolean,
    @DrawableRes val background: Int,
    val channelType: NotificationChannelType,
    val notificationChannelValues: String,
    val notificationChannelValuesAda: String,
    val isProxyUserWithNoInfo: Boolean
) : ViewTypeItem {

    /**
     * Every row of this type reports NOTIFICATION_TYPE whatever its channel.
     */
    override val viewType: NotificationViewType
        get() = NotificationViewType.NOTIFICATION_TYPE
}
