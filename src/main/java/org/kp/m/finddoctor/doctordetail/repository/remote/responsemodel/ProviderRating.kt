/*
 * Maps a provider's rating counts and overall score from JSON as nullable strings, not numbers, so
 * any arithmetic needs them parsed first.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ProviderRating(

    @SerializedName("commentCount")
    val commentCount: String?,
    @SerializedName("overallRating")
    val overallRating: String?,
    @SerializedName("reviewCount")
    val reviewCount: String?
) {
    /**
     * Prints the three values in order, with null ones shown as null.
     */
    override fun toString(): String {
        return "ProviderRating(commentCount=$commentCount, overallRating=$overallRating, reviewCount=$reviewCount)"
    }

}
