/*
 * Carries the display strings for appointment reminder banners and messages, which Gson fills from
 * the JSON keys named in each @SerializedName. The top and bottom banner texts and button titles
 * come first. Reminder texts for each mix of email, SMS and secure message channels follow. A
 * parallel set with WithMember in its keys comes next, with the member manage button titles at the
 * end. Many strings have a counterpart whose key ends in ADA. One property is a nested
 * ContextualAppointmentNotificationReminderAem object, parsed from the JSON object under
 * contextualAppointmentNotificationReminder.
 */
package org.kp.m.appts.data.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys exactly, so changing an annotation string, including the doubled And in some
 * keys, stops that field from loading, while renaming only the Kotlin property does not. Every
 * property has a non-null type, yet Gson writes fields reflectively. A key absent from the JSON
 * therefore leaves its field null at runtime, and Kotlin code treating it as non-null can fail.
 * Properties are var, so any holder can replace a value after parsing. The generated equals,
 * hashCode and copy cover every property.
 */
data class AppointmentRemindersAem(
    @SerializedName("topBannerTitle")
    var topBannerTitle: String,
    @SerializedName("topBannerText")
    var topBannerText: String,
    @SerializedName("topBannerDismissButtonTitle")
    var topBannerDismissButtonTitle: String,
    @SerializedName("topBannerUpdateNotificationButtonTitle")
    var topBannerUpdateNotificationButtonTitle: String,
    @SerializedName("bottomBannerText")
    var bottomBannerText: String,
    @SerializedName("bottomBannerManageButtonTitle")
    var bottomBannerManageButtonTitle: String,
    @SerializedName("topBannerTitleADA")
    var topBannerTitleADA: String,
    @SerializedName("topBannerTextADA")
    var topBannerTextADA: String,
    @SerializedName("topBannerDismissButtonTitleADA")
    var topBannerDismissButtonTitleADA: String,
    @SerializedName("topBannerUpdateNotificationButtonTitleADA")
    var topBannerUpdateNotificationButtonTitleADA: String,
    @SerializedName("bottomBannerTextADA")
    var bottomBannerTextADA: String,
    @SerializedName("bottomBannerManageButtonTitleADA")
    var bottomBannerManageButtonTitleADA: String,
    @SerializedName("appointmentReminderEmailAndSMSText")
    var appointmentReminderEmailAndSMSText: String,
    @SerializedName("appointmentReminderEmailText")
    var appointmentReminderEmailText: String,
    @SerializedName("appointmentReminderSMSText")
    var appointmentReminderSMSText: String,
    @SerializedName("appointmentReminderNotEnabledText")
    var appointmentReminderNotEnabledText: String,
    @SerializedName("appointmentReminderSecureMessage")
    var appointmentReminderSecureMessage: String,
    @SerializedName("appointmentReminderEmailSMSTextAndSecureMessage")
    var appointmentReminderEmailSMSTextAndSecureMessage: String,
    @SerializedName("appointmentReminderSMSTextAndAndSecureMessage")
    var appointmentReminderSMSTextAndAndSecureMessage: String,
    @SerializedName("appointmentReminderEmailAndSecureMessage")
    var appointmentReminderEmailAndSecureMessage: String,
    @SerializedName("appointmentReminderSecureMessageADA")
    var appointmentReminderSecureMessageADA: String,
    @SerializedName("appointmentReminderEmailSMSTextAndSecureMessageADA")
    var appointmentReminderEmailSMSTextAndSecureMessageADA: String,
    @SerializedName("appointmentReminderSMSTextAndAndSecureMessageADA")
    var appointmentReminderSMSTextAndAndSecureMessageADA: String,
    @SerializedName("appointmentReminderEmailAndSecureMessageADA")
    var appointmentReminderEmailAndSecureMessageADA: String,
    @SerializedName("appointmentReminderSecuredMsgTurnedOnText")
    var appointmentReminderSecuredMsgTurnedOnText: String,
    @SerializedName("alertIconADA")
    var alertIconADA: String,
    @SerializedName("appointmentReminderUpdate")
    var appointmentReminderUpdate: String,
    @SerializedName("appointmentNotificationsNotEnabledForMember")
    var appointmentNotificationsNotEnabledForMember: String,
    @SerializedName("contextualAppointmentNotificationReminder")
    var contextualAppointmentNotificationReminder: ContextualAppointmentNotificationReminderAem,
    @SerializedName("appointmentReminderWithMemberEmailAndSMSText")
    var appointmentReminderWithMemberEmailAndSMSText: String,
    @SerializedName("appointmentReminderWithMemberEmailText")
    var appointmentReminderWithMemberEmailText: String,
    @SerializedName("appointmentReminderWithMemberSMSText")
    var appointmentReminderWithMemberSMSText: String,
    @SerializedName("appointmentReminderWithMemberSecureMessage")
    var appointmentReminderWithMemberSecureMessage: String,
    @SerializedName("appointmentReminderWithMemberSMSTextAndAndSecureMessage")
    var appointmentReminderWithMemberSMSTextAndAndSecureMessage: String,
    @SerializedName("appointmentReminderWithMemberEmailAndSecureMessage")
    var appointmentReminderWithMemberEmailAndSecureMessage: String,
    @SerializedName("appointmentReminderWithMemberEmailSMSTextAndSecureMessage")
    var appointmentReminderWithMemberEmailSMSTextAndSecureMessage: String,
    @SerializedName("appointmentReminderWithMemberEmailAndSMSTextADA")
    var appointmentReminderWithMemberEmailAndSMSTextADA: String,
    @SerializedName("appointmentReminderWithMemberEmailTextADA")
    var appointmentReminderWithMemberEmailTextADA: String,
    @SerializedName("appointmentReminderWithMemberSMSTextADA")
    var appointmentReminderWithMemberSMSTextADA: String,
    @SerializedName("appointmentReminderWithMemberSecureMessageADA")
    var appointmentReminderWithMemberSecureMessageADA: String,
    @SerializedName("appointmentReminderWithMemberSMSTextAndAndSecureMessageADA")
    var appointmentReminderWithMemberSMSTextAndAndSecureMessageADA: String,
    @SerializedName("appointmentReminderWithMemberEmailAndSecureMessageADA")
    var appointmentReminderWithMemberEmailAndSecureMessageADA: String,
    @SerializedName("appointmentReminderWithMemberEmailSMSTextAndSecureMessageADA")
    var appointmentReminderWithMemberEmailSMSTextAndSecureMessageADA: String,
    @SerializedName("bottomBannerManageButtonForMemberTitle")
    var bottomBannerManageButtonForMemberTitle: String,
    @SerializedName("bottomBannerManageButtonForMemberTitleADA")
    var bottomBannerManageButtonForMemberTitleADA: String
)
