/*
 * Gson model that wraps the coverage info for a future coverage period.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class FutureCoverage(
    @SerializedName("coverageInfo")
    var coverageInfo: CoverageInfo
)
