package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * Dashboard texts of the off-premises care gap content; the same keys as the on-premises
 * [DashboardOnPremCareGapModel]. Gson leaves a text null when its key is missing.
 */
data class DashboardCareGapModel(
    @SerializedName("greeting")
    val greeting: String?,
    @SerializedName("welcome")
    val welcome: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("buttonText")
    val buttonText: String?
)
