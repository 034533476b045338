/*
 * Holds one dual choice message: a title, body text and a labelled link, all non-null strings.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class DualChoiceMessageModel(
    @SerializedName("title") val title: String,
    @SerializedName("message") val message: String,
    @SerializedName("urlLabel") val urlLabel: String,
    @SerializedName("url") val url: String,
)
