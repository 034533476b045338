/*
 * Text for a screen offering two options, each with its own description, plus a title, a header,
 * update and close button labels, and closeAccessLabel. Every field is a mutable String that Gson
 * fills from the matching key.
 */
package org.kp.m.settings.mfa.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class PreferenceTwoFa(
    @SerializedName("title") var title: String,
    @SerializedName("header") var header: String,
    @SerializedName("option1") var option1: String,
    @SerializedName("description1") var description1: String,
    @SerializedName("option2") var option2: String,
    @SerializedName("description2") var description2: String,
    @SerializedName("updateButton") var updateButton: String,
    @SerializedName("closeButton") var closeButton: String,
    @SerializedName("closeAccessLabel") var closeAccessLabel: String
)
