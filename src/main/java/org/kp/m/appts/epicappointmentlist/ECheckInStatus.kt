/*
 * Holds one e-check-in status that Gson reads from JSON, with each field bound by @SerializedName
 * to the key of the same name and declared non-null.
 */
package org.kp.m.appts.epicappointmentlist

import com.google.gson.annotations.SerializedName

data class ECheckInStatus(
        @SerializedName("barcode")
        val barcode: String,
        @SerializedName("number")
        val number: String,
        @SerializedName("dateAvailable")
        val dateAvailable: String,
        @SerializedName("abbreviation")
        val abbreviation: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("eCheckInWarnings")
        val eCheckInWarnings: Boolean
)
