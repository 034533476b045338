/*
 * Defines the closed set of actions the push notification settings screen can send, where most are
 * bare signals and two carry data: a chosen category or reminder schedules.
 */
package org.kp.m.settings.pushnotification.viewmodel

import org.kp.m.remindertotakeprovider.repository.local.RttScheduleUserPreference

sealed class PushNotificationAction {
    object LoadSettings : PushNotificationAction()
    object SaveSettings : PushNotificationAction()
    object ResetSettings : PushNotificationAction()
    data class PushCategorySelected(val category: String) : PushNotificationAction()
    /**
     * Carries the whole list of reminder schedule preferences in one action.
     */
    data class ScheduleRemindersToTakeNotification(val schedules: List<RttScheduleUserPreference>) : PushNotificationAction()
    object DismissError : PushNotificationAction()
    object RetryLoad : PushNotificationAction()
}
