/*
 * Holds the auto-refill explanation screen's text, parsed from JSON by Gson, with the close button
 * and description each paired with an accessibility variant.
 */
package org.kp.m.pharmacy.data.aem

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName strings, not the property names, decide which JSON keys are read.
 */
data class LearnMoreAutoRefillScreen(
    @SerializedName(value = "closeButton")
    val closeButton: String,

    @SerializedName(value = "aboutAutoRefillScreenTitle")
    val aboutAutoRefillScreenTitle: String,

    @SerializedName(value = "aboutAutoRefillDescription")
    val aboutAutoRefillDescription: String,

    @SerializedName(value = "closeButtonADA")
    val closeButtonADA: String,

    @SerializedName(value = "aboutAutoRefillDescriptionADA")
    val aboutAutoRefillDescriptionADA: String
)
