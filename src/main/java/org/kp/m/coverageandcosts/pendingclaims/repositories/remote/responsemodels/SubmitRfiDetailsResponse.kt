/*
 * Gson response for an RFI submission, carrying only nullable status and error messages.
 */
package org.kp.m.coverageandcosts.pendingclaims.repositories.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class SubmitRfiDetailsResponse(
    @SerializedName("msgError") val msgError: String?,
    @SerializedName("msgStatus") val msgStatus: String?
)
