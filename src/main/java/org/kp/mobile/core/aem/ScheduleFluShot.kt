/*
 * Carries the texts for scheduling a flu shot: a header, a url, a confirmation message, and
 * view-appointments and close button labels, each with a matching accessLabel string.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * All eight properties are read-only Strings, each keyed by its own name.
 */
data class ScheduleFluShot (
        @SerializedName("header")
        val header:String,
        @SerializedName("accessLabel")
        val accessLabel:String,
        @SerializedName("url")
        val url:String,
        @SerializedName("confirmationMessage")
        val confirmationMessage:String,
        @SerializedName("viewAppointmentsButton")
        val viewAppointmentsButton:String,
        @SerializedName("viewAppointmentsButtonAccessLabel")
        val viewAppointmentsButtonAccessLabel:String,
        @SerializedName("closeButton")
        val closeButton:String,
        @SerializedName("closeButtonAccessLabel")
        val closeButtonAccessLabel:String
)
