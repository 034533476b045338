/*
 * Gson model for the screen shown when a cost cannot be estimated: title, header, description and
 * close button text, with accessibility variants for the button and description.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so callers must handle any missing key. Because
 * all parameters have defaults, Kotlin also generates a no-argument constructor.
 */
data class UnableToEstimateCostAEM(
    @SerializedName("closeButton")
    val closeButton: String? = null,
    @SerializedName("closeButtonADA")
    val closeButtonADA: String? = null,
    @SerializedName("screenTitle")
    val screenTitle: String? = null,
    @SerializedName("unableToEstimateDescription")
    val unableToEstimateDescription: String? = null,
    @SerializedName("unableToEstimateDescriptionADA")
    val unableToEstimateDescriptionADA: String? = null,
    @SerializedName("unableToEstimateHeader")
    val unableToEstimateHeader: String? = null
)
