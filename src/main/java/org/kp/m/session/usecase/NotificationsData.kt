package org.kp.m.session.usecase

import java.io.Serializable

import org.kp.m.commons.pushnotifications.PushNotificationInfo2
import org.kp.m.commons.pushnotifications.PushNotificationType

/**
 * data class that holds Notifications(Push & Messaging) Data
 **/
data class NotificationsData constructor(
    val pushNotificationMessage: PushNotificationInfo2? = null,
    val pushNotificationMetadata: Serializable? = null,
    val deepLink: String? = null,
    val interimSignInProviderIdExtra: String? = null,
    val isInterimSignIn: Boolean = false,
    val notificationType: PushNotificationType? = null
): Serializable
