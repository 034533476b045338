/*
 * Carries a health payment account balance as text, a nullable wexOperationSucceeded flag, a
 * region, and a medical record number read from the JSON key mrn.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class HealthPaymentAccountBalanceResponse(
        @SerializedName("eligibleBalance")
        var eligibleBalance: String?,
        @SerializedName("wexOperationSucceeded")
        var wexOperationSucceeded: Boolean?,
        @SerializedName("mrn")
        var medicalRecordNumber: String,
        @SerializedName("region")
        var region: String
)
