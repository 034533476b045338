/*
 * Holds one in-app feature entry that Gson fills from JSON, using keys spelled the same as its
 * properties.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * If featureCode or featureName is missing from the JSON, Gson can leave it null despite its
 * non-null type, because Gson does not run Kotlin's constructor checks.
 */
data class InAppFeature(
    @SerializedName("featureCode") var featureCode: String,
    @SerializedName("featureType") var featureType: String?,
    @SerializedName("featureName") var featureName: String,
    @SerializedName("featureDescription") var featureDescription: String?,
    @SerializedName("target") var target: String?
)
