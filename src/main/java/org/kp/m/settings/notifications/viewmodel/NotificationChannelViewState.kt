/*
 * Holds one immutable snapshot of the notification channel screen: a loading flag, the channel
 * list, three content responses and a profile-failure flag. Updates are new instances made with
 * the data class copy().
 */
package org.kp.m.settings.notifications.viewmodel

import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.MobileNumberAemResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.MyChartNotificationAemResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.NotificationScreenContent
import org.kp.m.settings.NotificationChannelModel

data class NotificationChannelViewState(
    val isLoading: Boolean = false,
    val notificationChannels: List<NotificationChannelModel>? = emptyList(),
    val notificationScreenContent: NotificationScreenContent? = null,
    val mobileNumberAemResponse: MobileNumberAemResponse? = null,
    val hasGetProfileFailed: Boolean = false,
    val myChartNotificationAemResponse: MyChartNotificationAemResponse? = null,
)
