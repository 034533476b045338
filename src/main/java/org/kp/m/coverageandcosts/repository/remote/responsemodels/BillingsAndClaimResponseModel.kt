/*
 * Gson wrapper for the billing and claims response.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * The CoverageAndCost payload is read from the "BillingAndClaimsV3" key.
 */
data class BillingsAndClaimResponseModel(
    @SerializedName("BillingAndClaimsV3")
    var billingAndClaims: CoverageAndCost?
)
