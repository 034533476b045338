/*
 * Gson model for one permission dialog: a title, a message, and positive and negative buttons,
 * each with its text and an accessibility label.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class PermissionDetailContent(

    @SerializedName("title")
    val title: String,

    @SerializedName("message")
    val message: String,

    @SerializedName("positiveButtonMessage")
    val positiveButtonMessage: String,

    @SerializedName("positiveButtonAccessLabel")
    val positiveButtonAccessLabel: String,

    @SerializedName("negativeButtonMessage")
    val negativeButtonMessage: String,

    @SerializedName("negativeButtonAccessLabel")
    val negativeButtonAccessLabel: String,
)
