/*
 * Holds the guest-flow tnc body and version, which Gson fills from the dotted JSON keys, plus the
 * optional errors list that ApiResponse declares.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses

import com.google.gson.annotations.SerializedName
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.ResponseError

data class TacContentResponse(
    @SerializedName("tnc.guestFlow.body")
    val tncGuestFlowBody: String,
    @SerializedName("tnc.guestFlow.version")
    val tncGuestFlowVersion: String,
    override val errors: List<ResponseError>?
) : ApiResponse
