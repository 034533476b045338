package org.kp.consumer.android.ivvsharedlibrary.data.source

import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult

interface ResponseCallback {
    fun onSuccess(value: Any)
    /**
     * Both failure overloads default to no-ops, so unhandled failures are dropped.
     */
    fun onFailure(value: ApiResult.ApiResultServiceError) {}
    fun onFailure(errrorCode: ApiResult.ApiResultFailure) {}
    fun onSuccess()
}
