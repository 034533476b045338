/*
 * Top-level Gson response for the claim summary: status and error messages, a list of patients
 * with their claims, and submitter details typed as the request-model SubmitterInfo.
 */
package org.kp.m.coverageandcosts.pendingclaims.repositories.remote.responsemodels

import com.google.gson.annotations.SerializedName
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.requestmodels.SubmitterInfo

data class PendingClaimSummaryResponse(
    @SerializedName("msgError") val msgError: String,
    @SerializedName("msgStatus") val msgStatus: String,
    @SerializedName("patient") val patient: List<Patient>,
    @SerializedName("submitter") val submitter: SubmitterInfo
)
