/*
 * Fetches text content with a single blocking dispatcher call and turns the network response into
 * a Result: the body on success, a generic system error otherwise. When a timing object is given,
 * it is started before the request. It is then stopped through the analytics component on both
 * paths, and the outcome is reported as a text or non-text response.
 */
package org.kp.mdk.kpconsumerauth.repository

import android.content.Context
import com.dynatrace.android.agent.WebRequestTiming
import org.kp.kpnetworking.dispatcher.DefaultDispatcher
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Success
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder

class AEMRepository(
        private val context: Context,
        private val errorBuilder: NativeAuthErrorBuilder,
        private val requestHandler: DefaultDispatcher,
) {

    fun getContent(request: BaseRequestConfig, webRequestTiming: WebRequestTiming?): Result<String, AuthError> {
        webRequestTiming?.startWebRequestTiming()
        val response = requestHandler.makeRequest(request)

        // A response counts as successful only if the dispatcher reports success and the body is
        // neither null nor blank, so a 200 with an empty or whitespace-only body still yields Err.
        val successfulResponse = response.wasSuccessful() && !response.response.isNullOrBlank()
        return if (successfulResponse) {
            webRequestTiming?.run {
                DaggerWrapper.getComponent(context).kpAnalytics.stopDynatraceRequestTracing(
                        timing = this,
                        url = request.url,
                        statusCode = response.httpStatusCode,
                        isTextResponse = true
                )
            }
            Success(response.response)
        } else {
            webRequestTiming?.run {
                DaggerWrapper.getComponent(context).kpAnalytics.stopDynatraceRequestTracing(
                        timing = this,
                        url = request.url,
                        statusCode = response.httpStatusCode,
                        isTextResponse = false
                )
            }
            Err(errorBuilder.generateGenericSystemError())
        }
    }
}
