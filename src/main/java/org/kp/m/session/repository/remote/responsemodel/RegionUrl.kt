package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Abstraction model class for Url's region.
 */
data class RegionUrl(
    @SerializedName("region") val region: String,
    @SerializedName("url") val url: String
)
