/*
 * Gson-mapped text for a screen with a title, a message, add and save buttons, and access labels
 * for a number's selected and unselected states.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * The two access-label properties come as a pair, one for each selection state of a number. All
 * properties are declared non-null.
 */
data class LoginInterrupts(
    @SerializedName("title")
    val title: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("accessLabelNumberSelected")
    val accessLabelNumberSelected: String,
    @SerializedName("accessLabelNumberNotSelected")
    val accessLabelNumberNotSelected: String,
    @SerializedName("addButton")
    val addButton: String,
    @SerializedName("saveButton")
    val saveButton: String
)
