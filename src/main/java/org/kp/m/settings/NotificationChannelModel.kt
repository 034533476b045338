/*
 * Holds the display, accessibility and analytics text for one notification channel. The error
 * fields and the info flag are nullable.
 */
package org.kp.m.settings

data class NotificationChannelModel(
    val channelName: String,
    val status: String,
    val channelAccessibilityLabel: String,
    val statusAccessibilityLabel: String,
    val notificationChannelType: String,
    val errorText: String?,
    val errorTextAda: String?,
    val errorImageAda: String?,
    val isChannelInfoAvailable: Boolean?,
    val notificationIcon: String,
    val notificationIconAda: String,
    val analyticsTag: String
)
