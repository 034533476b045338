/*
 * Gson-mapped content for a card with a header, a message, a dismiss button and a learn-more
 * button that links to its own URL.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * The properties are non-null in Kotlin, but Gson sets fields by reflection, so a missing key can
 * still leave one null.
 */
data class CareGapFluShotCardModel(
    @SerializedName("header")
    val header: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("dismissButton")
    val dismissButton: String,
    @SerializedName("learnMoreButton")
    val learnMoreButton: String,
    @SerializedName("learnMoreUrl")
    val learnMoreUrl: String,
    @SerializedName("dismissButtonAccessLabel")
    val dismissButtonAccessLabel: String,
    @SerializedName("learnMoreButtonAccessLabel")
    val learnMoreButtonAccessLabel: String
)
