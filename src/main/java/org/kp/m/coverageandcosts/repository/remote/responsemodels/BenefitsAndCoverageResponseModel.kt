/*
 * Gson wrapper for the benefits and coverage response.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * The CoverageAndCost payload sits under the "BenefitsAndCoverageV3" key; it is null when that key
 * is absent.
 */
data class BenefitsAndCoverageResponseModel(
    @SerializedName("BenefitsAndCoverageV3")
    var benefitsAndCoverage: CoverageAndCost?
)
