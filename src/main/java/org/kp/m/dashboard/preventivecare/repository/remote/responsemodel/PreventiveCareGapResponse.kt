/*
 * Top-level preventive care reply: a success flag, optional business or system error texts, the
 * gap entries and optional failure details.
 */
package org.kp.m.dashboard.preventivecare.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * success has no default, so every constructor call must supply it.
 */
data class PreventiveCareGapResponse(

    @SerializedName("additionalInfo") val additionalInfo: AdditionalInfo? = null,
    @SerializedName("success")        val success: Boolean,
    @SerializedName("businessError")  val businessError: String? = null,
    @SerializedName("systemError")    val systemError: String? = null,
    @SerializedName("careGapDetails") val careGapDetails: List<PreventiveCareGapDetail>? = listOf(),
    @SerializedName("failureInfo")    val failureInfo: PreventiveCareGapFailureInfo? = null
)
