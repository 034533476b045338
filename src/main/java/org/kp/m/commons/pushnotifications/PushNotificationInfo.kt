package org.kp.m.commons.pushnotifications

import com.google.gson.annotations.SerializedName
import org.kp.app.navigation.NavigationType
import java.io.Serializable

/**
 * Encapsulates the push notification type together with its relationship id and navigation type
 */
data class PushNotificationInfo(
        @SerializedName("relId")
        val relId: String,
        @SerializedName("navigationType")
        val navigationType: NavigationType,
        @SerializedName("pushNotificationType")
        val pushNotificationType: PushNotificationType) : Serializable
