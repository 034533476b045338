/*
 * Groups three optional content sections that Gson parses: the dashboard, careGaps and PAP blocks.
 * Any section missing from the JSON stays null.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class OnPremCareGapContent(
    @SerializedName("dashboard") val dashboardOnPremCareGapModel: DashboardOnPremCareGapModel?,
    @SerializedName("careGaps") val careGapOnPremMessageModel: CareGapOnPremMessageModel?,
    @SerializedName("PAP") val papContentModel: PAPContentModel?,
)
