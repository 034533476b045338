/*
 * Holds the text strings for the appointment reminder settings, read by Gson from one JSON object
 * whose keys match the property names one for one. The email, SMS and secure message groups each
 * have a toggle text; the email and SMS groups also have enabled and not-enabled description
 * texts. The remaining keys cover the close button, the notification title, a missing phone
 * number, contacting member services and a proxy with no email on file.
 */
package org.kp.m.appts.data.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection rather than through this constructor, so a key missing
 * from the JSON can leave a String that Kotlin types as non-null holding null. The private
 * properties are filled the same way but cannot be read from outside the class. Ten keys have a
 * twin ending in ADA; the email and SMS description texts, the two contact texts and
 * emailNotOnFileForProxy have none.
 */
data class ContextualAppointmentNotificationReminderAem(
        @SerializedName("emailEnabledReminderDescriptionText") val emailEnabledReminderDescriptionText: String,
        @SerializedName("emailNotEnabledReminderDescriptionText") val emailNotEnabledReminderDescriptionText: String,
        @SerializedName("emailReminderToggleText") val emailReminderToggleText: String,
        @SerializedName("manageAllNotificationButtonTitle") val manageAllNotificationButtonTitle: String,
        @SerializedName("reminderActionCloseButton") private val reminderActionCloseButton: String,
        @SerializedName("reminderActionNotificationTitle") private val reminderActionNotificationTitle: String,
        @SerializedName("reminderToggleInfoText") val reminderToggleInfoText: String,
        @SerializedName("secureMessageEnabledDescriptionText") val secureMessageEnabledDescriptionText: String,
        @SerializedName("secureMessageNotEnabledDescriptionText") val secureMessageNotEnabledDescriptionText: String,
        @SerializedName("secureMessageReminderToggleText") val secureMessageReminderToggleText: String,
        @SerializedName("smsEnabledReminderDescriptionText") val smsEnabledReminderDescriptionText: String,
        @SerializedName("smsNotEnabledReminderDescriptionText") val smsNotEnabledReminderDescriptionText: String,
        @SerializedName("smsReminderToggleText") val smsReminderToggleText: String,
        @SerializedName("emailReminderToggleTextADA") val emailReminderToggleTextADA: String,
        @SerializedName("manageAllNotificationButtonTitleADA") val manageAllNotificationButtonTitleADA: String,
        @SerializedName("reminderActionCloseButtonADA") private val reminderActionCloseButtonADA: String,
        @SerializedName("reminderActionNotificationTitleADA") private val reminderActionNotificationTitleADA: String,
        @SerializedName("reminderToggleInfoTextADA") val reminderToggleInfoTextADA: String,
        @SerializedName("secureMessageEnabledDescriptionTextADA") val secureMessageEnabledDescriptionTextADA: String,
        @SerializedName("secureMessageNotEnabledDescriptionTextADA") val secureMessageNotEnabledDescriptionTextADA: String,
        @SerializedName("secureMessageReminderToggleTextADA") val secureMessageReminderToggleTextADA: String,
        @SerializedName("smsReminderToggleTextADA") val smsReminderToggleTextADA: String,
        @SerializedName("phoneNumberNotOnFile") val phoneNumberNotOnFile: String,
        @SerializedName("phoneNumberNotOnFileADA") val phoneNumberNotOnFileADA: String,
        @SerializedName("contactMemberServices") val contactMemberServices: String,
        @SerializedName("contactMemberServicesHyperlink") val contactMemberServicesHyperlink: String,
        @SerializedName("emailNotOnFileForProxy") val emailNotOnFileForProxy: String
)
