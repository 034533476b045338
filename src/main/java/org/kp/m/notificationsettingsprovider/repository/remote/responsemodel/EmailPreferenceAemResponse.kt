/*
 * Holds fifteen strings that Gson reads from one JSON object, each under a key with the same name
 * as its property. Most come in pairs of a plain string and an Ada-suffixed counterpart, and three
 * switch labels cover the on, off and general cases.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String with no default, but Gson sets fields by reflection, so a key
 * missing from the JSON leaves null behind the non-null type. The Ada partner of emailAddressTitle
 * is read from the key emailTitleAda.
 */
data class EmailPreferenceAemResponse(
    @SerializedName("screenTitle")
    val screenTitle: String,
    @SerializedName("screenTitleAda")
    val screenTitleAda: String,
    @SerializedName("headerNoteTitle")
    val headerNoteTitle: String,
    @SerializedName("headerNoteTitleAda")
    val headerNoteTitleAda: String,
    @SerializedName("receiveEmailTitle")
    val receiveEmailTitle: String,
    @SerializedName("receiveEmailTitleAda")
    val receiveEmailTitleAda: String,
    @SerializedName("emailAddressTitle")
    val emailAddressTitle: String,
    @SerializedName("emailTitleAda")
    val emailTitleAda: String,
    @SerializedName("updateEmailButtonText")
    val updateEmailButtonText: String,
    @SerializedName("updateEmailButtonTextAda")
    val updateEmailButtonTextAda: String,
    @SerializedName("receiveAboutTitle")
    val receiveAboutTitle: String,
    @SerializedName("receiveAboutTitleAda")
    val receiveAboutTitleAda: String,
    @SerializedName("switchTextOn")
    val switchTextOn: String,
    @SerializedName("switchTextOff")
    val switchTextOff: String,
    @SerializedName("switchText")
    val switchText: String
)
