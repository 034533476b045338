/*
 * Holds the health info cards together with their header and subtext.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so keys missing from JSON keep the empty list or empty string; the
 * JSON keys are spelled differently from the properties.
 */
data class YourHealthInfoCard(
    @SerializedName("healthInfoCards") val healthInfoCards: List<HealthInfoCard> = emptyList(),
    @SerializedName("yourHelthInfoCardHeder") val yourHealthInfoCardHeader: String = "",
    @SerializedName("yourHethInfoCardSubText") val yourHealthInfoCardSubText: String = ""
)
