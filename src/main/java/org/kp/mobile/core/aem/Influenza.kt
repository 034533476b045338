/*
 * Holds the flu section's title, access label and header; the nested fluShot block may be null.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class Influenza(
    @SerializedName("title") val title: String,
    @SerializedName("accessLabel") val accessLabel: String,
    @SerializedName("header") val header: String,
    @SerializedName("fluShot") val fluShot: FluShot?,
)
