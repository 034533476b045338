/*
 * Holds the text of a postcard notification screen as Gson reads it from JSON. Each property is
 * filled from the JSON key named in its SerializedName annotation.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Most text fields come in pairs with an Ada-suffixed partner under its own key. greenImageAda has
 * no plain partner, and the three switch labels (switchTextOn, switchTextOff and switchText) have
 * no Ada partner. Every property is a var, so the object can be changed after parsing.
 */
data class PostcardNotificationAemResponse(
    @SerializedName("screenTitle") var screenTitle: String,
    @SerializedName("screenTitleAda") var screenTitleAda: String,
    @SerializedName("headerNoteTitle") var headerNoteTitle: String,
    @SerializedName("headerNoteTitleAda") var headerNoteTitleAda: String,
    @SerializedName("greenTitle") var greenTitle: String,
    @SerializedName("greenTitleAda") var greenTitleAda: String,
    @SerializedName("greenContent") var greenContent: String,
    @SerializedName("greenContentAda") var greenContentAda: String,
    @SerializedName("greenImageAda") var greenImageAda: String,
    @SerializedName("appointmentReminderTitle") var appointmentReminderTitle: String,
    @SerializedName("appointmentReminderTitleAda") var appointmentReminderTitleAda: String,
    @SerializedName("appointmentReminderContent") var appointmentReminderContent: String,
    @SerializedName("appointmentReminderContentAda") var appointmentReminderContentAda: String,
    @SerializedName("switchTextOn") var switchTextOn: String,
    @SerializedName("switchTextOff") var switchTextOff: String,
    @SerializedName("switchText") var switchText: String,
    @SerializedName("receiveAboutTitle") var receiveAboutTitle: String,
    @SerializedName("receiveAboutTitleAda") var receiveAboutTitleAda: String
)
