/*
 * Carries the parsed balance reply: an optional eligible balance kept as text, the service's
 * success flag as a string, and the member's mrn and region.
 */
package org.kp.m.pharmacy.revieworder.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class HealthPaymentAccountBalanceResponse(
        @SerializedName("eligibleBalance")
        val eligibleBalance: String? = null,
        @SerializedName("wexOperationSucceeded")
        val wexOperationSucceeded: String,
        @SerializedName("mrn")
        val mrn: String,
        @SerializedName("region")
        val region: String
) {
    /**
     * Replaces the generated data-class text with one that prints mrn under the label
     * medicalRecordNumber.
     */
    override fun toString(): String {
        return "HealthPaymentAccountBalanceResponse(eligibleBalance=$eligibleBalance, wexOperationSucceeded=$wexOperationSucceeded, medicalRecordNumber=$mrn, region=$region)"
    }
}
