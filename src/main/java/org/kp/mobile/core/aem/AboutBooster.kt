/*
 * Holds the booster information block that Gson maps from JSON; every field is nullable, so a
 * missing key leaves it null.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class AboutBooster(
    @SerializedName("aboutBoosterButton") val aboutBoosterButton: String?,
    @SerializedName("aboutBoosterButtonAccessLabel") val aboutBoosterButtonAccessLabel: String?,
    @SerializedName("header") val header: String?,
    @SerializedName("url") val url: String?,
)
