/*
 * Carries four Android feature settings that Gson reads, each null when its key is absent. The
 * wait-days value arrives as a String rather than a number.
 */
package org.kp.m.dataprovider.data.persistence

import com.google.gson.annotations.SerializedName

data class PlatformFeatureFlag(
    @SerializedName("quantumMetrics")
    val quantumMetrics: Boolean?,

    @SerializedName("qualtricsInAppRating")
    val qualtricsInAppRating: Boolean?,

    @SerializedName("nativeInAppRating")
    val nativeInAppRating: Boolean?,

    @SerializedName("nativeInAppRatingWaitDays")
    val nativeInAppRatingWaitDays: String?

)
