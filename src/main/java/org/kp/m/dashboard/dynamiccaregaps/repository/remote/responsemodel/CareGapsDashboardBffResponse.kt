/*
 * Holds the dashboard reply; a missing hasCareGaps key leaves the default false.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class CareGapsDashboardBffResponse(
    @SerializedName("hasCareGaps")
    var hasCareGaps: Boolean = false
)
