/*
 * One-off actions sent from the reminder-to-take view model to its view: going back, opening
 * set-reminders, dismissing a dialog, confirming, opening settings, or asking for notification
 * opt-in.
 */
package org.kp.m.pharmacy.remindertotake.viewmodel

import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.remindertotakeprovider.repository.local.RttScheduleUserPreference

sealed class ReminderToTakeEffect {
    object NavigateBack : ReminderToTakeEffect()
    /**
     * Carries the user's schedule preferences along with the navigation.
     */
    data class NavigateToSetReminders(val schedules: List<RttScheduleUserPreference>) : ReminderToTakeEffect()
    object DismissDialog : ReminderToTakeEffect()
    object ConfirmReminder : ReminderToTakeEffect()
    object OpenSettings : ReminderToTakeEffect()
    /**
     * Pairs the channel needing opt-in with the content model shown in the permission alert.
     */
    data class ShowNotificationOptInDialog(
        val channelType: NotificationChannelType,
        val permissionAlertContent: ReminderMethodContentModel
    ) : ReminderToTakeEffect()
}
