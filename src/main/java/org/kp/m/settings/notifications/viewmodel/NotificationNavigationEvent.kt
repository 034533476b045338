/*
 * Enumerates the navigation requests that the notification settings view model posts: most cases
 * are objects with no data, while ConfigureChannel and the opt-in dialog case carry their payload.
 */
package org.kp.m.settings.notifications.viewmodel

import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PermissionAlertContent

sealed class NotificationNavigationEvent {
    object NavigateToEmail : NotificationNavigationEvent()
    object NavigateToCommunicationPreferences : NotificationNavigationEvent()
    object NavigateToPostcard : NotificationNavigationEvent()
    object NavigateToMobileDevice : NotificationNavigationEvent()
    class ConfigureChannel(val channelName: String, val analyticsTag: String) : NotificationNavigationEvent()
    object NavigateToSmsText : NotificationNavigationEvent()
    object NavigateToGenericError : NotificationNavigationEvent()
    object NavigateToNoInternet : NotificationNavigationEvent()
    /**
     * The content is nullable, so the dialog may be requested with no alert content.
     */
    data class ShowNotificationOptInDialog(val permissionAlertContent: PermissionAlertContent?) : NotificationNavigationEvent()
}
