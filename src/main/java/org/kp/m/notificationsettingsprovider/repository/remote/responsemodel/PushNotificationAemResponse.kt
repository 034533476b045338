/*
 * Carries the text for a push notification settings screen as Gson reads it from JSON. Most
 * visible strings, such as the titles, the settings description and the link, have a companion
 * accessibility label whose JSON key ends in Ada or ADA.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing this class. Several properties differ from their keys,
 * for example headerNoteTitleAda becomes headerNoteTitleAccessibilityLabel, and key matching is
 * case-sensitive, so headerTitleADA must keep its upper-case suffix. The three switch strings have
 * no accessibility pair.
 */
@Keep
data class PushNotificationAemResponse(
    @SerializedName("headerNoteTitle")
    val headerNoteTitle: String,
    @SerializedName("headerNoteTitleAda")
    val headerNoteTitleAccessibilityLabel: String,
    @SerializedName("headerTitle")
    val headerTitle: String,
    @SerializedName("headerTitleADA")
    val headerTitleAda: String,
    @SerializedName("receiveAboutTitle")
    val receiveAboutTitle: String,
    @SerializedName("receiveAboutTitleAda")
    val receiveAboutTitleAda: String,
    @SerializedName("screenTitle")
    val screenTitle: String,
    @SerializedName("screenTitleAda")
    val screenTitleAccessibilityLabel: String,
    @SerializedName("switchText")
    val switchText: String,
    @SerializedName("switchTextOff")
    val switchTextOff: String,
    @SerializedName("switchTextOn")
    val switchTextOn: String,
    @SerializedName("attentionIconAda")
    val attentionIconAccessibilityLabel: String,
    @SerializedName("settingsDescription")
    val settingsDescription: String,
    @SerializedName("settingsDescriptionAda")
    val settingsDescriptionAccessibilityLabel: String,
    @SerializedName("settingsLinkText")
    val settingsLinkText: String,
    @SerializedName("settingsLinkAda")
    val settingsLinkAccessibilityLabel: String
)
