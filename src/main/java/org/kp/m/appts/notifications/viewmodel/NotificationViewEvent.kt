/*
 * Defines the closed set of events for the appointment notifications screen, so a when over
 * NotificationViewEvent can cover every case without an else branch.
 */
package org.kp.m.appts.notifications.viewmodel

import org.kp.m.appts.notifications.subscriberandproxynotifications.viewmodel.NotificationRemindersDataModel
import org.kp.m.core.viewmodel.ViewModelMarker

sealed class NotificationViewEvent : ViewModelMarker {
    /**
     * All three fields are nullable, so a handler must cope with a missing relId, reminders model
     * or isFromApptDetails flag.
     */
    data class ManageUserAppointmentNotification(
        val relId: String?,
        val remindersDataModel: NotificationRemindersDataModel?,
        val isFromApptDetails: Boolean?
    ) : NotificationViewEvent()

    object NavigateToHome : NotificationViewEvent()
    object NavigateToSettings : NotificationViewEvent()
    data class NavigateToAddPhoneNumber(val guid: String) : NotificationViewEvent()
    data class ApplyFocusOnAppointmentNotificationItem(val index: Int) : NotificationViewEvent()
    object ClearAll : NotificationViewEvent()
    object DismissNotifications : NotificationViewEvent()
    object ClearSelection : NotificationViewEvent()
}
