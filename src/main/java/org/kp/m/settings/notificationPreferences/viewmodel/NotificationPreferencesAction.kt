/*
 * Defines the closed set of events the notification-preferences view model can receive. The object
 * cases carry no data, and the two data cases carry either reminder schedules or alert content
 * that may be null.
 */
package org.kp.m.settings.notificationPreferences.viewmodel

import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PermissionAlertContent
import org.kp.m.remindertotakeprovider.repository.local.RttScheduleUserPreference

sealed class NotificationPreferencesAction {

    object ScreenLoaded : NotificationPreferencesAction()
    object ReloadPreferences : NotificationPreferencesAction()

    data class ScheduleRemindersToTakeNotification(
        val schedules: List<RttScheduleUserPreference>
    ) : NotificationPreferencesAction()

    object SavePreferences : NotificationPreferencesAction()
    /**
     * The alert content can be null, so a handler must accept a dialog request that has no
     * content.
     */
    data class ShowNotificationOptInDialog(val permissionAlertContent: PermissionAlertContent?) : NotificationPreferencesAction()
    object DismissOptInDialog : NotificationPreferencesAction()
}
