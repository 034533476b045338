/*
 * Holds the title, body text and the two button labels, each with its own ADA label, for a popup,
 * as read by Gson.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON just leaves that property null.
 */
data class CancelPopup(
    @SerializedName("negativeButton")
    val negativeButton: String?,
    @SerializedName("positiveButton")
    val positiveButton: String?,
    @SerializedName("positiveButtonADA")
    val positiveButtonADA: String?,
    @SerializedName("negativeButtonADA")
    val negativeButtonADA: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("title")
    val title: String?
)
