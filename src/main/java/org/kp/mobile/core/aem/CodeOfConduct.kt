/*
 * Gson reads a title, message and labelled URL from JSON; all four are nullable, so absent keys
 * stay null.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class CodeOfConduct(
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("urlLabel")
    val urlLabel: String?,
    @SerializedName("url")
    val url: String?
)
