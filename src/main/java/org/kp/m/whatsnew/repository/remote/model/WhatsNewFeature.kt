/*
 * Holds the text and icon for one feature, and iconURL is the only property typed as nullable.
 */
package org.kp.m.whatsnew.repository.remote.model

import com.google.gson.annotations.SerializedName

data class WhatsNewFeature(
    @SerializedName("body")
    val body: String,
    @SerializedName("header")
    val header: String,
    @SerializedName("iconURL")
    val iconURL: String?,
    @SerializedName("label")
    val label: String
)
