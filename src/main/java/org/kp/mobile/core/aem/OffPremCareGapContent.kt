/*
 * Groups three nullable content models read from the JSON keys dashboard, careGaps and PAP; each
 * stays null when its key is absent.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class OffPremCareGapContent(
        @SerializedName("dashboard")
        var dashboardCareGapModel: DashboardCareGapModel? = null,
        @SerializedName("careGaps")
        var careGapMessageModel: CareGapMessageModel? = null,
        @SerializedName("PAP")
        var papContentModel: PAPContentModel? = null
)
