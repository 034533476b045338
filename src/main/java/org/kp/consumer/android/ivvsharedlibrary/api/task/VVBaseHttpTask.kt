/*
 * Runs one HTTP request, described by config, through the shared DispatcherRegistry and turns the
 * NetworkResponse into an ApiResult. makeRequest gets the response back directly, then branches on
 * wasSuccessful. Successful replies go through the converter supplied by the subclass and become
 * ApiResultSuccess or ServiceError. Everything else becomes a Failure built from the status code
 * and body. Subclasses only fix config and converter, and this class keeps no other state.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.task

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult.Failure
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult.ServiceError
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult.ApiResultSuccess
import org.kp.consumer.android.ivvsharedlibrary.api.response.ResponseConverter
import org.kp.consumer.android.ivvsharedlibrary.api.response.ResponseFailure
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.kpnetworking.dispatcher.DispatcherRegistry
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.kpnetworking.response.NetworkResponse

abstract class VVBaseHttpTask(
    val config: BaseRequestConfig,
    val converter: ResponseConverter<*>
) {

    fun handleFailedResponse(responseData: NetworkResponse): ApiResult {
        Logger2.error({ "url: ${config.url} headers: ${config.headers}" })
        Logger2.error({ "body: ${config.body}" })
        Logger2.error({
            "Status code : ${responseData.httpStatusCode} response : ${responseData.response}"
        })

        // This fallback is kept when Gson parsing below throws; for example, a 500 with a non-JSON
        // body gives code "500" and the raw text.
        var responseFailure = ResponseFailure(
            responseData.httpStatusCode.toString(),
            responseData.response
        )

        // Only a non-null body is parsed. The return inside run leaves the method, so the elvis
        // branch runs only for a null body, which gives code "0" and drops the real status.
        responseData.response?.run {
            try {
                // Try to read a structured failure from the response body
                responseFailure = Gson().fromJson(
                    this,
                    object : TypeToken<ResponseFailure>() {}.type
                )
            } catch (e: IllegalArgumentException) {
                Logger2.majorInfo({ "IllegalArgumentException: ${e.localizedMessage}" })
            } catch (e: Exception) {
                Logger2.majorInfo({ "Exception: ${e.localizedMessage}" })
            }
            return Failure(responseFailure)
        } ?: return Failure(ResponseFailure("0", null))
    }

    fun handleSuccessResponse(responseData: NetworkResponse): ApiResult {
        Logger2.info({ "url: ${config.url} response received" })
        Logger2.info({ "url: ${config.url} status: ${responseData.httpStatusCode}" })
        Logger2.info({ "url: ${config.url} request completed" })
        var convertedResponse: ApiResponse? = null
        try {
            // A conversion exception is logged and leaves convertedResponse null, which falls
            // through to the generic Failure below.
            convertedResponse = converter.convert(responseData.response)
            Logger2.info({ "response:${convertedResponse} ${responseData.response}" })
            Logger2.info({ "response: ${responseData.wasSuccessful()}" })
        } catch (e: Exception) {
            Logger2.error({ "could not convert response" })
            Logger2.error({ e.stackTrace.toString() })
        }
        return convertedResponse?.run {
            when (hasErrors()) {
                true -> {
                    // Only the first error is reported. This relies on hasErrors() meaning errors
                    // is non-null and non-empty, otherwise !! or first() throws.
                    val firstError = errors!!.first()
                    ServiceError(firstError)
                }
                false -> {
                    ApiResultSuccess(this)
                }
            }
        } ?: run {
            // A null or failed conversion gives an empty code, unlike the "0" used when a failed
            // response has no body.
            Failure(ResponseFailure("", "Failed response"))
        }
    }

    fun makeRequest(): ApiResult {
        // Sends the config exactly as the subclass built it; callers wait here until the
        // dispatcher returns the response.
        val responseData = DispatcherRegistry.getInstance().makeRequest(config)
        return when {
            responseData.wasSuccessful() -> handleSuccessResponse(responseData)
            else -> handleFailedResponse(responseData)
        }
    }
}
