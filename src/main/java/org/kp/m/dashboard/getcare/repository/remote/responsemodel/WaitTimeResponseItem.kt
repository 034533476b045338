/*
 * Gson model for one wait-time estimate in the list that WaitTimeBffDexCareRequest returns. Most
 * fields are nullable and default to null. waitTime and assignmentQualifiers have no default, so
 * any code that builds this class directly must supply both.
 */
package org.kp.m.dashboard.getcare.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class WaitTimeResponseItem(

    @SerializedName("available")
    val available: Boolean? = null,

    @SerializedName("estimateGeneratedAt")
    val estimateGeneratedAt: String? = null,

    @SerializedName("regionCode")
    val regionCode: String? = null,

    @SerializedName("visitTypeName")
    val visitTypeName: String? = null,

    @SerializedName("practiceId")
    val practiceId: String? = null,

    @SerializedName("homeMarket")
    val homeMarket: String? = null,

    @SerializedName("reason")
    val reason: String? = null,

    @SerializedName("waitTime")
    val waitTime: Long,

    @SerializedName("assignmentQualifiers")
    val assignmentQualifiers: List<String>,

    )
