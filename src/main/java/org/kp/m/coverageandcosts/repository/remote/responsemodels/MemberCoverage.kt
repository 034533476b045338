/*
 * Groups a member's coverages by time: presentCoverage maps to currentCoverages, futureCoverage
 * maps to futureCoverages, and pastCoverage stays an untyped list.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class MemberCoverage(
    @SerializedName("presentCoverage")
    var currentCoverages: List<CurrentCoverage>,
    @SerializedName("pastCoverage")
    var pastCoverages: List<Any>,
    @SerializedName("futureCoverage")
    var futureCoverages: List<FutureCoverage>
)
