/*
 * Gson fills executionContext from the key executionContent, not executionContext, and fills
 * finalResponse from a nullable list.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class CostEstimatesResponse(
    @SerializedName("executionContent")
    var executionContext: ExecutionContext?,
    @SerializedName("finalResponse")
    var finalResponse: List<FinalResponse>?
)
