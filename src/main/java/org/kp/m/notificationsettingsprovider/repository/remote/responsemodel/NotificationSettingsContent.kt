/*
 * Gson model that wraps the smart notification content section of a notification settings
 * response.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class NotificationSettingsContent(
    @SerializedName("smartNotificationContent") val smartNotifications: SmartNotificationContent
)
