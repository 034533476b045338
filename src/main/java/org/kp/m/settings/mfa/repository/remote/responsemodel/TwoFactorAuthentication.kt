/*
 * Gson-parsed text for the two-factor authentication settings content: headings, contact-info and
 * edit-button labels, three messages for the preference states, and accessibility labels for help
 * and the toggle.
 */
package org.kp.m.settings.mfa.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Every field has a non-null Kotlin type, but Gson fills fields reflectively, so a key missing
 * from the JSON still leaves that field null.
 */
data class TwoFactorAuthentication(
    @SerializedName("title") val title: String,
    @SerializedName("helpAccessLabel") val helpAccessLabel: String,
    @SerializedName("header") val header: String,
    @SerializedName("subheader") val subheader: String,
    @SerializedName("contactInfoMessage") val contactInfoMessage: String,
    @SerializedName("emailTitle") val emailTitle: String,
    @SerializedName("phoneTitle") val phoneTitle: String,
    @SerializedName("noMobileNumberMsg") val noMobileNumberMsg: String,
    @SerializedName("editContactInfoButton") val editContactInfoButton: String,
    @SerializedName("editPreferencesInfoButton") val editPreferencesInfoButton: String,
    @SerializedName("prefMessageNotChosen") val prefMessageNotChosen: String,
    @SerializedName("prefMessageKPToDecide") val prefMessageKPToDecide: String,
    @SerializedName("prefMessageChooseEverytime") val prefMessageChooseEverytime: String,
    @SerializedName("toggleAccessLabel") val toggleAccessLabel: String
)
