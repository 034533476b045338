package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * header, accessLabel and url are all declared non-nullable strings.
 */
data class FindFluShot(
    @SerializedName("header")
    val header: String,
    @SerializedName("accessLabel")
    val accessLabel: String,
    // Link URL to Find a Flu Shot
    @SerializedName("url")
    val url: String,
)
