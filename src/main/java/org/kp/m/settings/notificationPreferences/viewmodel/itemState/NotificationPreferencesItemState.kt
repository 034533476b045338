/*
 * Carries the display and accessibility strings for one notification channel's screen. The
 * mapper's converters fill it, and its switch texts become the labels on every preference toggle.
 */
package org.kp.m.settings.notificationPreferences.viewmodel.itemState

data class NotificationPreferencesItemState(
    val headerNoteTitle: String,
    val headerNoteTitleAccessibilityLabel: String,
    val sectionHeaderTitle: String,
    val sectionHeaderTitleAccessibilityLabel: String,
    val screenTitle: String,
    val screenTitleAccessibilityLabel: String,
    val switchText: String,
    val switchTextOff: String,
    val switchTextOn: String,
)
