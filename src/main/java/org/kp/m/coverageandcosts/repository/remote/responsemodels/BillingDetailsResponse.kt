/*
 * Gson model for the billing details response as a whole.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "context" fills myChartContextResponse, and the plural "guarantorAccounts" fills
 * the guarantorAccount list; all three fields are non-null types.
 */
data class BillingDetailsResponse(
    @SerializedName("accountSummary")
    val accountSummary: MyChartAccountSummaryResponse,

    @SerializedName("context")
    val myChartContextResponse: MyChartContextResponse,

    @SerializedName("guarantorAccounts")
    val guarantorAccount: List<MyChartGuarantorAccountResponse>
)
