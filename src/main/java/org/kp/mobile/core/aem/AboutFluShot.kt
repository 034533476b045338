/*
 * Holds the flu shot information block that Gson maps from JSON; unlike the booster block, all
 * four strings are declared non-null.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class AboutFluShot(
    @SerializedName("header") val header: String,
    @SerializedName("aboutFluShotButton") val aboutFluShotButton: String,
    @SerializedName("aboutFluShotButtonAccessLabel") val aboutFluShotButtonAccessLabel: String,
    @SerializedName("url") val url: String,
)
