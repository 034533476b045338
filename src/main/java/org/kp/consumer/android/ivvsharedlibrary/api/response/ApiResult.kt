package org.kp.consumer.android.ivvsharedlibrary.api.response

sealed class ApiResult {
    data class ApiResultSuccess(val response: ApiResponse) : ApiResult() {
        override fun toString(): String = "Success(response=$response)"
    }

    data class ApiResultServiceError(val error: ResponseError) : ApiResult() {
        override fun toString(): String = "ServiceError(error=$error)"
    }

    /**
     * This is not a data class, so equals compares identity and toString prints no fields.
     */
    class ApiResultFailure(val responseFailure: ResponseFailure) : ApiResult()
}
