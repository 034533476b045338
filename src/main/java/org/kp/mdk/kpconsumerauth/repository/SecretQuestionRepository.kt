/*
 * Fetches the secret question list and returns Success with a parsed SecretQuestionsListResult, or
 * Err with a generic system error. Each call gets a request tag and an optional timer from the
 * injected component, then starts the timer before the request and stops tracing after the reply,
 * so timing covers only the network call.
 */
package org.kp.mdk.kpconsumerauth.repository

import android.content.Context

import org.kp.kpnetworking.dispatcher.DefaultDispatcher
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.SecretQuestionsListResult
import org.kp.mdk.kpconsumerauth.model.Success
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.request.SecretQuestionRequest
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder

open class SecretQuestionRepository(
        private val context: Context,
        private val errorBuilder: NativeAuthErrorBuilder,
        private val requestHandler: DefaultDispatcher
) {
    open fun getSecretQuestions(
            environmentConfig: EnvironmentConfig,
            clientInfo: ClientInfo,
    ): Result<SecretQuestionsListResult, AuthError> {
        // The timing half of the pair may be null, and each use below is guarded, so a null timer
        // skips tracing entirely.
        val (uniqueRequestTag, webRequestTiming) = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(
                context)
        webRequestTiming?.startWebRequestTiming()
        val networkResponse = requestHandler.makeRequest(
                SecretQuestionRequest(environmentConfig, clientInfo, uniqueRequestTag))
        // A reply counts only if the dispatcher reports success and the body is not null, empty or
        // whitespace, which is what makes the !! below non-null.
        val wasSuccessful =
                networkResponse.wasSuccessful() && !networkResponse.response.isNullOrBlank()
        if (webRequestTiming != null) {
            DaggerWrapper.getComponent(context).kpAnalytics.stopDynatraceRequestTracing(
                    webRequestTiming,
                    environmentConfig.interruptURL.replace("interrupt", "secretquestions"),
                    networkResponse.httpStatusCode,
                    networkResponse.wasSuccessful()
            )
        }
        return if (wasSuccessful) {
            try {
                // A parse exception is swallowed and reported as the same generic error as a
                // failed request.
                Success(SecretQuestionsListResult(networkResponse.response!!))
            } catch (e: Exception) {
                Err(errorBuilder.generateGenericSystemError())
            }
        } else {
            Err(errorBuilder.generateGenericSystemError())
        }
    }
}
