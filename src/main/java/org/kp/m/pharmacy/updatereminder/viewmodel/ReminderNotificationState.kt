/*
 * Notification outcomes the reminder view model can emit: schedule reminder notifications for the
 * given user preferences, or one of two argument-free states, dismiss and close.
 */
package org.kp.m.pharmacy.updatereminder.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.remindertotakeprovider.repository.local.RttScheduleUserPreference

sealed class ReminderNotificationState : ViewModelMarker {
    data class ScheduleRemindersToTakeNotification(val schedules: List<RttScheduleUserPreference>) : ReminderNotificationState()
    object DismissState : ReminderNotificationState()
    object CloseState : ReminderNotificationState()
}
