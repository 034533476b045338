/*
 * Holds optional header and subheader texts; JSON key subheader fills subHeader.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class ItineraryOnPremContent(
    @SerializedName("header") val header: String?,
    @SerializedName("subheader") val subHeader: String?
)
