/*
 * Maps one URL intercept rule from JSON.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Action, check and value are required, while destination and exclude may be null. Both value and
 * exclude are string lists.
 */
data class UrlInterceptRule(
    @SerializedName("action") val action: String,
    @SerializedName("check") val check: String,
    @SerializedName("destination") val destination: String?,
    @SerializedName("exclude") val exclude: List<String>?,
    @SerializedName("value") val value: List<String>,
)
