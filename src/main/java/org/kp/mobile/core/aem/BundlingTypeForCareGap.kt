/*
 * Carries the display strings for a care-gap bundle, each bound to the JSON key with the same
 * name.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so the JVM class also gets a no-argument constructor.
 */
data class BundlingTypeForCareGap(
        @SerializedName("header") var header: String = "",
        @SerializedName("groupName") var groupName: String = "",
        @SerializedName("singleCareGapSubHeader") var singleCareGapSubHeader: String = "",
        @SerializedName("careGapsSubHeader") var careGapsSubHeader: String = "",
        @SerializedName("bundleButtonText") var bundleButtonText: String = ""
)
