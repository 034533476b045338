/*
 * Holds one snapshot of the notification-preferences screen. Rows default to an empty list and
 * channel content defaults to null, and either may be null.
 */
package org.kp.m.settings.notificationPreferences.viewmodel

import org.kp.m.settings.notificationPreferences.viewmodel.itemState.NotificationPreferencesItemState
import org.kp.m.settings.view.HasPreferencesSectionType

data class NotificationPreferencesViewState(
    val isLoading: Boolean,
    val preferences: List<HasPreferencesSectionType>? = listOf(),
    val contentItemState: NotificationPreferencesItemState? = null,
    val isCCPEnabled: Boolean,
)
