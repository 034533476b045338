package org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses

import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.ResponseError

/**
 * Purpose : provides model class to store desired output of given response json
 */
data class AdhocDenyResponse(override val errors: MutableList<ResponseError>?) : ApiResponse
