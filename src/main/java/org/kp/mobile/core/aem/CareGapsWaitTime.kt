/*
 * Holds three display strings that Gson reads from JSON: a title, a live icon title and an access
 * label for a navigate button.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class CareGapsWaitTime(
    @SerializedName("title")
    val title: String,
    @SerializedName("liveIconTitle")
    val liveIconTitle: String,
    @SerializedName("navigateButtonAccessLabel")
    val navigateButtonAccessLabel: String
)
