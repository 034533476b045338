/*
 * Gson model for an accessibility options section. It holds a title and a description, plus "more"
 * and "less" toggle buttons, and each text has a matching access label.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

/**
 * Every field is declared as a non-null String. Gson fills fields by reflection and skips Kotlin's
 * null checks, so a JSON key that is missing can still leave a field null.
 */
data class AccessibilityOptionsResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("titleAccessLabel")
    val titleAccessLabel: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("moreButtonTitle")
    val moreButtonTitle: String,
    @SerializedName("moreButtonAccessLabel")
    val moreButtonAccessLabel: String,
    @SerializedName("lessButtonTitle")
    val lessButtonTitle: String,
    @SerializedName("lessButtonAccessLabel")
    val lessButtonAccessLabel: String,
)
