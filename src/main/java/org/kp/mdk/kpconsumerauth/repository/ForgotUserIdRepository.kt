/*
 * Looks up a user ID from a ForgotUserInfo by sending a request through the decorated handler and
 * mapping the reply into a Result. getUserId gets a request tag and an optional timing object,
 * makeUserIdRequest starts the timing, and wasSuccessful routes the reply to handleSuccess or
 * handleFailure. Each of those stops tracing with its own outcome. A successful HTTP reply can
 * still yield Err: when the parsed body carries errors, the first error code is turned into an
 * AuthError by the factory. Unparseable bodies and unsuccessful replies both become the builder's
 * generic system error.
 */
package org.kp.mdk.kpconsumerauth.repository

import android.content.Context

import androidx.annotation.VisibleForTesting

import com.dynatrace.android.agent.WebRequestTiming
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import org.kp.kpnetworking.response.NetworkResponse
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.Errors
import org.kp.mdk.kpconsumerauth.model.ForgotUserIdResponse
import org.kp.mdk.kpconsumerauth.model.ForgotUserInfo
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Success
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.error.UserIdErrorFactory
import org.kp.mdk.kpconsumerauth.request.ForgotUserIdRequest
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Labels success and business-failure debug logs; the request-error tag below labels parse errors
 * and unsuccessful replies.
 */
private const val TAG = "ForgotUserID"
private const val TAG_REQUEST_ERROR = "ForgotUserID Request Error"

class ForgotUserIdRepository(
    private val context : Context,
    private val envConfig : EnvironmentConfig,
    private val clientInfo: ClientInfo,
    private val decorator: KPRequestDecorator,
    private val userIdErrorFactory: UserIdErrorFactory,
    private val errorBuilder: NativeAuthErrorBuilder,
    private val deviceLog: KaiserDeviceLog?
) {

    /**
     * The tag and timing come from one component lookup, so the timing started in
     * makeUserIdRequest is the same one stopped in the handlers.
     */
    fun getUserId(forgotUserInfo: ForgotUserInfo):
            Result<ForgotUserIdResponse, AuthError> {

        val coreLibComponent = DaggerWrapper.getComponent(context)
        val (uniqueRequestTag, webRequestTiming) = coreLibComponent.libUtil.getTagAndTiming(context)
        // A null reply from the handler has already been replaced here by a response with status
        // 500 and no body.
        val response = makeUserIdRequest(forgotUserInfo, uniqueRequestTag, webRequestTiming)

        return if(response.wasSuccessful()) {
            handleSuccess(response, webRequestTiming, envConfig)
        } else {
            handleFailure(response, webRequestTiming, envConfig)
        }
    }

    private fun handleSuccess(
        response: NetworkResponse,
        webRequestTiming: WebRequestTiming? = null,
        envConfig: EnvironmentConfig
    ): Result<ForgotUserIdResponse, AuthError> {
        return try {
            // Gson returns null for an empty body, so the elvis throws and sends that case down
            // the same catch path as malformed JSON.
            val forgotUserIdResponse = Gson().fromJson(
                response.getResponse(),
                ForgotUserIdResponse::class.java
            ) ?: throw JsonSyntaxException("Empty response body")
            // Tracing is stopped as successful once the body is parsed.
            webRequestTiming?.let { timing ->
                val coreLibComponent = DaggerWrapper.getComponent(context)
                // The traced URL is the configured apiURL with the fixed user-ID path appended;
                // all three stop calls use this same string.
                coreLibComponent.getKPAnalytics().stopDynatraceRequestTracing(timing,
                    "${envConfig.apiURL}/care/v2.0/user/id",
                    response.getHTTPStatusCode(), true
                )
            }
            val errors = forgotUserIdResponse.errors
            // Any non-null errors object counts as a failure, even one whose error list is empty;
            // that case falls back to the UNKNOWN code.
            if (errors != null) {
                deviceLog?.d(TAG, "Forgot User ID Failed")
                val businessError = getBusinessError(errors, context)
                Err(businessError)
            } else {
                deviceLog?.d(TAG, "Forgot User ID Succeeded")
                Success(forgotUserIdResponse)
            }
        } catch (exception: JsonSyntaxException) {
            webRequestTiming?.let { timing ->
                val coreLibComponent = DaggerWrapper.getComponent(context)
                // A parse failure is traced as unsuccessful, together with the HTTP status of the
                // reply that was otherwise successful.
                coreLibComponent.getKPAnalytics().stopDynatraceRequestTracing(timing,
                    "${envConfig.apiURL}/care/v2.0/user/id",
                    response.getHTTPStatusCode(), false
                )
            }
            exception.message?.let { message ->
                deviceLog?.e(TAG_REQUEST_ERROR, message)
            }
            Err(errorBuilder.generateGenericSystemError())
        }
    }

    private fun getBusinessError(errors: Errors, context: Context): AuthError {
        // Only the first listed error is used. A null list, an empty list or a null code yields
        // UNKNOWN, which the factory receives like any other code.
        val errorCode = errors.error?.firstOrNull()?.code ?: UNKNOWN
        return userIdErrorFactory.getUserIdError(context, errorCode)
    }

    private fun handleFailure(
        response: NetworkResponse,
        webRequestTiming: WebRequestTiming? = null,
        envConfig: EnvironmentConfig
    ): Result<ForgotUserIdResponse, AuthError> {
        // Traced as failed with whatever status arrived, including the 500 substituted for a
        // missing reply.
        webRequestTiming?.let { timing ->
            val coreLibComponent = DaggerWrapper.getComponent(context)
            coreLibComponent.getKPAnalytics().stopDynatraceRequestTracing(timing,
                "${envConfig.apiURL}/care/v2.0/user/id",
                response.getHTTPStatusCode(), false
            )
        }
        deviceLog?.d(TAG_REQUEST_ERROR, "Forgot User ID Failed")
        // The response body is not inspected, so every unsuccessful reply maps to the same generic
        // error.
        return Err(errorBuilder.generateGenericSystemError())
    }

    /**
     * Visible to tests so the request step can be run with a supplied tag and timing.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun makeUserIdRequest(
        forgotUserInfo: ForgotUserInfo,
        uniqueRequestTag: String?,
        webRequestTiming: WebRequestTiming?
    ): NetworkResponse {
        val request = ForgotUserIdRequest(forgotUserInfo, clientInfo, envConfig, uniqueRequestTag)
        // Timing starts just before the call, so the measured span covers only the network
        // request.
        webRequestTiming?.let {
            it.startWebRequestTiming()
        }
        val forgotUserIdResult = decorator.decorateRequestHandler().makeRequest(request)
        // A missing response is treated as an internal server error
        return forgotUserIdResult ?: NetworkResponse(null, 500)
    }

    companion object {
        /**
         * Fallback code passed to the error factory when the reply names no error code.
         */
        private const val UNKNOWN = "UNKNOWN"
    }
}
