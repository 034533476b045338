/*
 * Wraps the memberInfo JSON object, exposed as healthPaymentAccountResponse, for eligibility
 * replies.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class HealthPaymentAccountEligibilityResponse (
    @SerializedName("memberInfo")
    var healthPaymentAccountResponse: HealthPaymentAccountResponse
)
