/*
 * Gson maps a next-day JSON object onto this class, and each annotation fixes the JSON key
 * whatever the property is called.
 */
package org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * The single-surgery strings default to null, but multiSurgerySubTitle and multiAccessLabel
 * default to empty strings, so readers must handle both cases.
 */
data class NextDay(
    @SerializedName("singleSurgeryTitle")
    val singleSurgeryTitle: String? = null,
    @SerializedName("multiSurgeryTitle")
    val multiSurgeryTitle: String? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("multiSurgerySubTitle")
    val multiSurgerySubTitle: String = "",
    @SerializedName("multiAccessLabel")
    val multiAccessLabel: String = "",
    @SerializedName("accessLabel")
    val accessLabel: String? = null
)
