/*
 * Holds the text for a reminder-method screen, covering the push, text and email notification
 * options, turn-on and turn-off labels, a yes/no alert, a settings prompt and navigation buttons.
 * Gson fills it from one JSON object through the SerializedName keys, and the class carries no
 * logic of its own.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

/**
 * Two properties differ from their keys: remindersToTakeTitle is read from headerTitle, and
 * remindersToTakeTitleADA is read from headerTitleADA. Searching the JSON for those property names
 * finds nothing. A key the JSON lacks leaves its non-null String null after Gson parsing, so every
 * value here depends on the JSON supplying it. The aligned spacing inside the annotations has no
 * effect on parsing.
 */
data class PharmacyReminderMethodScreenResponse(
    @SerializedName("screenTitle")            val screenTitle: String,
    @SerializedName("screenTitleADA")         val screenTitleADA: String,
    @SerializedName("pushNotificationsTitle") val pushNotificationsTitle: String,
    @SerializedName("pushNotificationsTitleAda") val pushNotificationsTitleAda: String,
    @SerializedName("textMessagesTitle")      val textMessagesTitle: String,
    @SerializedName("textMessagesTitleAda")   val textMessagesTitleAda: String,
    @SerializedName("emailNotificationsTitle")    val emailNotificationsTitle: String,
    @SerializedName("emailNotificationsTitleADA") val emailNotificationsTitleADA: String,
    @SerializedName("manageOtherNotificationButton")    val manageOtherNotificationButton: String,
    @SerializedName("manageOtherNotificationButtonADA") val manageOtherNotificationButtonADA: String,
    @SerializedName("closeTitle")             val closeTitle: String,
    @SerializedName("closeTitleADA")          val closeTitleADA: String,
    @SerializedName("headerTitle")            val remindersToTakeTitle: String,
    @SerializedName("headerTitleADA")         val remindersToTakeTitleADA: String,
    @SerializedName("nextButton")             val nextButton: String,
    @SerializedName("nextButtonADA")          val nextButtonADA: String,
    @SerializedName("turnOn")                 val turnOn: String,
    @SerializedName("turnOff")                val turnOff: String,
    @SerializedName("turnOnAda")              val turnOnAda: String,
    @SerializedName("turnOffAda")             val turnOffAda: String,
    @SerializedName("alertTitle")             val alertTitle: String,
    @SerializedName("alertMessage")           val alertMessage: String,
    @SerializedName("yesButtonTitle")         val yesButtonTitle: String,
    @SerializedName("noButtonTitle")          val noButtonTitle: String,
    @SerializedName("attentionAda")           val attentionAda: String,
    @SerializedName("settingsTitle")          val settingsTitle: String,
    @SerializedName("settingsTitleADA")       val settingsTitleADA: String,
    @SerializedName("settingsButtonTitle")    val settingsButtonTitle: String,
    @SerializedName("settingsButtonTitleAda") val settingsButtonTitleAda: String
)
