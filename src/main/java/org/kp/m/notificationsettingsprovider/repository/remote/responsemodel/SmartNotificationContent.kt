/*
 * Groups the content for the notification settings screens into one object parsed by Gson. Each
 * JSON key, such as notificationsScreen or mailScreen, maps to its own nested model, and Gson
 * reads these nested objects in the same pass, so a single response fills all screen sections.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Property names often differ from their keys; for example, mailScreen fills
 * postcardNotificationAemResponse. The confirmMobileNumberScreen and updateMobileNumberScreen keys
 * share the MobileNumberAemResponse type, so one model parses both. Every property is a var, so
 * callers can replace a section after parsing.
 */
data class SmartNotificationContent(

    /**
     * Notification screen response
     */
    @SerializedName("notificationsScreen")
    var notificationScreenContent: NotificationScreenContent,
    /**
     *confirm mobile number response
     */
    @SerializedName("confirmMobileNumberScreen")
    var confirmMobileNumberAemResponse: MobileNumberAemResponse,
    /**
     * update mobile number screen response
     */
    @SerializedName("updateMobileNumberScreen")
    var updateMobileNumberScreen: MobileNumberAemResponse,

    @SerializedName("pushNotificationsScreen")
    var pushNotificationAemScreen: PushNotificationAemResponse,

    @SerializedName("permissionAlert")
    var permissionAlert: PermissionAlertContent,

    /**
     * Text message screen response
     */
    @SerializedName("textMessagesScreen")
    var textMessageAemResponse: TextMessageAemResponse,

    /**
     * EMAIL NOTIFICATION
     */
    @SerializedName("updateEmailScreen")
    var updateEmailAemResponse: UpdateEmailAemResponse,

    @SerializedName("emailScreen")
    var emailPreferenceScreenContent: EmailPreferenceAemResponse,

    @SerializedName("secureMessageScreen")
    var secureMessagePreferenceScreenContent: SecureMessagePreferenceAemResponse,

    @SerializedName("mailScreen")
    var postcardNotificationAemResponse: PostcardNotificationAemResponse,

    @SerializedName("mychartNotificationsScreen")
    var myChartNotificationAemResponse: MyChartNotificationAemResponse


)
