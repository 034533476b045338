/*
 * Gson model holding a single nullable aboutReviewText string from the reviews JSON.
 */
package org.kp.m.finddoctor.model.ratings

import com.google.gson.annotations.SerializedName

data class AboutReviews(
        @SerializedName("aboutReviewText") val aboutReviewText: String?
)
