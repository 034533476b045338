/*
 * Holds twenty-two strings that Gson reads from one JSON object, each under a key matching its
 * property name. Most come in pairs of a plain string and an Ada-suffixed one. Separate titles,
 * buttons and an error message cover both a present and an absent mobile number, next to three
 * switch labels.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * errorImageAda is private and has no plain partner, so code outside this class cannot read it,
 * though it still counts in equals, hashCode, toString and copy. Every field is a non-null String
 * with no default, yet Gson fills fields by reflection, so a key absent from the JSON leaves a
 * null that Kotlin does not check until the value is used.
 */
data class TextMessageAemResponse(
    @SerializedName("screenTitle")
    val screenTitle: String,
    @SerializedName("screenTitleAda")
    val screenTitleAda: String,
    @SerializedName("headerNoteTitle")
    val headerNoteTitle: String,
    @SerializedName("headerNoteTitleAda")
    val headerNoteTitleAda: String,
    @SerializedName("receiveTextMessageTitle")
    val receiveTextMessageTitle: String,
    @SerializedName("receiveTextMessageTitleAda")
    val receiveTextMessageTitleAda: String,
    @SerializedName("mobileNumberTitle")
    val mobileNumberTitle: String,
    @SerializedName("mobileNumberTitleAda")
    val mobileNumberTitleAda: String,
    @SerializedName("noMobileNumberTitle")
    val noMobileNumberTitle: String,
    @SerializedName("noMobileNumberTitleAda")
    val noMobileNumberTitleAda: String,
    @SerializedName("confirmMobileNumberButtonText")
    val confirmMobileNumberButtonText: String,
    @SerializedName("confirmMobileNumberButtonTextAda")
    val confirmMobileNumberButtonTextAda: String,
    @SerializedName("updateMobileNumberButtonText")
    val updateMobileNumberButtonText: String,
    @SerializedName("updateMobileNumberButtonTextAda")
    val updateMobileNumberButtonTextAda: String,
    @SerializedName("noMobileNumberErrorMessage")
    val noMobileNumberErrorMessage: String,
    @SerializedName("noMobileNumberErrorMessageAda")
    val noMobileNumberErrorMessageAda: String,
    @SerializedName("errorImageAda")
    private val errorImageAda: String,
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
