/*
 * Receives request outcomes: implementers must supply both onSuccess overloads, while the two
 * onFailure overloads default to doing nothing.
 */
package org.kp.consumer.android.ivvsharedlibrary.data.source

import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult

interface ResponseCallback<in T> {
    fun onSuccess(value: T)
    fun onFailure(value: ApiResult.ServiceError) {}
    fun onFailure(errrorCode: ApiResult.Failure) {}
    fun onSuccess()
}
