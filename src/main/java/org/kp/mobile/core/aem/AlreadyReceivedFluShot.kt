/*
 * Holds display strings that Gson reads from JSON, pairing the header, done button and close
 * button each with an access label.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * All seven fields are non-null strings, but Gson can leave a missing key null despite the
 * declared type.
 */
data class AlreadyReceivedFluShot(
    @SerializedName("header")
    val header: String,
    @SerializedName("accessLabel")
    val accessLabel: String,
    @SerializedName("confirmationHeader")
    val confirmationHeader: String,
    @SerializedName("doneButton")
    val doneButton: String,
    @SerializedName("doneButtonAccessLabel")
    val doneButtonAccessLabel: String,
    @SerializedName("closeButton")
    val closeButton: String,
    @SerializedName("closeButtonAccessLabel")
    val closeButtonAccessLabel: String
)
