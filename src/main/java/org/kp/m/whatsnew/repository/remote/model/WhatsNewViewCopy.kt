/*
 * Holds the close, home, next and previous button labels and the legal note, read from the
 * payload's viewCopy object.
 */
package org.kp.m.whatsnew.repository.remote.model

import com.google.gson.annotations.SerializedName

data class WhatsNewViewCopy(
    @SerializedName("closeButton")
    val closeButton: String,
    @SerializedName("homeButton")
    val homeButton: String,
    @SerializedName("legalNote")
    val legalNote: String,
    @SerializedName("nextButton")
    val nextButton: String,
    @SerializedName("previousButton")
    val previousButton: String
)
