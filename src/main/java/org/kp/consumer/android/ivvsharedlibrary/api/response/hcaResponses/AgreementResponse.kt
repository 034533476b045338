package org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses

import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.ResponseError

/**
 * Purpose : provide model class to store desired output of given response json
 */
data class AgreementResponse(override val errors: MutableList<ResponseError>?) : ApiResponse
