/*
 * Top-level Gson model for the health summary response, pairing an execution context with the
 * summary content.
 */
package org.kp.m.mmr.healthsummary.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class BFFHealthSummaryResponse(
    @field:SerializedName("executionContext") val executionContext: ExecutionContext? = ExecutionContext(),
    @field:SerializedName("healthSummary") val healthSummary: HealthSummary? = HealthSummary()
)
