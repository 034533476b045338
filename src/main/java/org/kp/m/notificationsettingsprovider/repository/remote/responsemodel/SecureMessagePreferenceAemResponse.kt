/*
 * Holds the text for the secure message preference screen, parsed by Gson from the JSON keys named
 * in each SerializedName annotation.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Most titles come paired with an Ada variant. The headerTitleADA key binds to headerTitleAda, so
 * a renamed property keeps working only while its annotation still matches the payload key.
 */
data class SecureMessagePreferenceAemResponse(
    @SerializedName("screenTitle")
    val screenTitle: String,

    @SerializedName("screenTitleAda")
    val screenTitleAda: String,

    @SerializedName("headerNoteTitle")
    val headerNoteTitle: String,

    @SerializedName("headerNoteTitleAda")
    val headerNoteTitleAda: String,

    @SerializedName("receiveAboutTitle")
    val receiveAboutTitle: String,

    @SerializedName("receiveAboutTitleAda")
    val receiveAboutTitleAda: String,

    @SerializedName("switchTextOn")
    val switchTextOn: String,

    @SerializedName("switchTextOff")
    val switchTextOff: String,

    @SerializedName("switchText")
    val switchText: String,

    @SerializedName("headerTitle")
    val headerTitle: String,

    @SerializedName("headerTitleADA")
    val headerTitleAda: String

)
