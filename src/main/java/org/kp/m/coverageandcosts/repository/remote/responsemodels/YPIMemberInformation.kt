/*
 * Gson model pairing a nullable ExecutionContext with a required MemberCoverage, read from keys
 * executionContext and memberCoverage.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class YPIMemberInformation(
    @SerializedName("executionContext")
    val executionContext: ExecutionContext?,
    @SerializedName("memberCoverage")
    val memberCoverage: MemberCoverage,
)
