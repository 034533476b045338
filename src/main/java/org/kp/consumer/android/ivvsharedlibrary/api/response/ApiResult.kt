/*
 * Models an API call's outcome as one of three cases: a parsed response, a service-reported error,
 * or a lower-level failure.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.response

sealed class ApiResult {
    data class ApiResultSuccess(val response: ApiResponse) : ApiResult() {
        override fun toString(): String = "Success(response=$response)"
    }

    data class ServiceError(val error: ResponseError) : ApiResult() {
        override fun toString(): String = "ServiceError(error=$error)"
    }

    /**
     * Unlike the other two cases this is a plain class, so equality is by identity and toString is
     * the default.
     */
    class Failure(val responseFailure: ResponseFailure) : ApiResult()
}
