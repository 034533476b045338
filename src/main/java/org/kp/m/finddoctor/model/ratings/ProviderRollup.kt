/*
 * Gson summary of a provider's ratings kept as strings; getFormattedReviewCount turns reviewCount
 * into a nonzero Int or null.
 */
package org.kp.m.finddoctor.model.ratings

import com.google.gson.annotations.SerializedName

data class ProviderRollup(
        @SerializedName("commentCount") val commentCount: String?,
        @SerializedName("lastUpdate") val lastUpdate: String,
        @SerializedName("overallRating") val overallRating: String,
        @SerializedName("reviewCount") val reviewCount: String?
)
