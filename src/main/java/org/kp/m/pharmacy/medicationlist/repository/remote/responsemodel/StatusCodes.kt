/*
 * Gson model for a response's status codes, with each field bound to the JSON key of the same
 * name.
 */
package org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Only consumerResponseCode1 is declared non-null; the other codes may be missing from the
 * response.
 */
data class StatusCodes(
    @SerializedName("consumerResponseCode1") val consumerResponseCode1: String,
    @SerializedName("consumerResponseCode2") val consumerResponseCode2: String?,
    @SerializedName("consumerResponseCodeType") val consumerResponseCodeType: String?,
    @SerializedName("rxDetailResponseCode") val rxDetailResponseCode: String?,
    @SerializedName("consumerWarningResponseCode") val consumerWarningResponseCode: String?,
)
