/*
 * Gson model for the messaging text together with its display window (a start date plus a length
 * in days) and a visibility flag.
 */
package org.kp.m.billpay.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * The showHideSBOInfo extension combines visibility, startDate and durationInDays to decide
 * whether this message is shown.
 */
data class SingleBillingOfficeInfo(
        @SerializedName("header")
        val header: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("startDate")
        val startDate: String?,
        @SerializedName("durationInDays")
        val durationInDays: Long,
        @SerializedName("visibility")
        val visibility: Boolean
)
