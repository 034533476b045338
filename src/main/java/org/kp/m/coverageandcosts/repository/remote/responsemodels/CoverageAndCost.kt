/*
 * Aggregates one coverage and cost payload: a sections list typed non-null, plus nullable lists of
 * openable links, commonly used service links, proxy views and alternate details.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * commonlyUsedServiceOpenableLinks is read from the JSON key commonlyUsedServiceLinks.
 */
data class CoverageAndCost(
    @SerializedName("sections")
    var sections: List<CoverageAndCostSection>,
    @SerializedName("openableLinks")
    var openableLinks: List<CoverageAndCostOpenableLinks>?,
    @SerializedName("commonlyUsedServiceLinks")
    var commonlyUsedServiceOpenableLinks: List<CommonlyUsedServiceOpenableLinks>?,
    @SerializedName("proxyViews")
    var proxyViews: List<CoverageAndCostFeature>?,
    @SerializedName("alternateDetails")
    var alternateDetails: List<AlternateDetails>?
)
