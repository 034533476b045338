/*
 * Fetches pending OAuth interrupts for an access token and submits the user's answers to them.
 * Each reply becomes a Session or an AuthError through the injected handlers. Both entry points
 * get a request tag and optional timing from the library component, then build an
 * OAuthInterruptRequest through the factory using SessionController's shared environment config.
 * They start timing, send through the decorated handler, and pass the reply to buildResponse.
 * buildResponse stops tracing, calls for refresh-token revocation on any unsuccessful reply, and
 * delegates to the success or failure handler. A missing reply is replaced by status 500 before it
 * reaches buildResponse.
 */
package org.kp.mdk.kpconsumerauth.repository

import android.content.Context

import androidx.annotation.VisibleForTesting

import com.dynatrace.android.agent.WebRequestTiming
import com.google.gson.JsonArray

import org.kp.kpnetworking.response.NetworkResponse
import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.handler.InterruptFailureHandler
import org.kp.mdk.kpconsumerauth.handler.InterruptSuccessHandler
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Session
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator
import org.kp.mdk.kpconsumerauth.request.OAuthInterruptRequest
import org.kp.mdk.kpconsumerauth.request.OauthRequestBuilders
import org.kp.mdk.kpconsumerauth.request.OauthRequests
import org.kp.mdk.kpconsumerauth.request.RequestFactory

class OAuthInterruptRepository(private val context: Context,
                               private val clientInfo: ClientInfo,
                               internal var decorator: KPRequestDecorator,
                               private val requestFactory: RequestFactory,
                               private val successHandler: InterruptSuccessHandler,
                               private val failureHandler: InterruptFailureHandler,
                               private val refreshTokenController: RefreshTokenController) {

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun makeOAuthInterruptRequest(uniqueRequestTag: String?,
                                  webRequestTiming: WebRequestTiming?,
                                  accessToken: String?,
                                  requestDropOff: String,
                                  clientID: String): NetworkResponse {

        // The cast assumes the factory returns an OAuthInterruptRequest for this action; any other
        // type throws ClassCastException.
        val request = requestFactory.getRequest(RequestFactory.RequestAction.OAUTHINTERRUPT,
            clientInfo,
            SessionController.mEnvironmentConfig,
            uniqueRequestTag
        ) as OAuthInterruptRequest
        // The token, drop-off value and client ID all come from the caller here, unlike the clear
        // request below.
        request.setHeaders(accessToken, requestDropOff, clientID)
        webRequestTiming?.startWebRequestTiming()
        val networkResponse = decorator.decorateRequestHandler().makeRequest(request)

        return networkResponse ?: NetworkResponse(null, 500)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun makeProcessInterruptRequest(uniqueRequestTag: String?,
                                    webRequestTiming: WebRequestTiming?,
                                    accessToken: String?,
                                    userResponse: Any?): NetworkResponse {

        // Uses the clear action with a fixed "false" drop-off value, and takes the client ID from
        // SessionController instead of a parameter.
        val request = requestFactory.getRequest(RequestFactory.RequestAction.CLEAROAUTHINTERRUPT,
            clientInfo,
            SessionController.mEnvironmentConfig,
            uniqueRequestTag
        ) as OAuthInterruptRequest
        // userResponse must be a JsonArray; null or any other type throws here, and
        // processInterrupt does not catch it.
        request.setHeaders(
            accessToken, "false" ,
            SessionController.mOAuthClientInfo.clientID, userResponse as JsonArray
        )
        webRequestTiming?.startWebRequestTiming()

        val networkResponse = decorator.decorateRequestHandler().makeRequest(request)

        return networkResponse ?: NetworkResponse(null, 500)
    }

    /**
     * shouldRetry limits recursion to one extra attempt, because the retry call passes false.
     */
    fun getOAuthInterrupts(accessToken: String?,
                           requestDropOff: String,
                           clientID: String,
                           shouldRetry : Boolean = true):
            Result<Session, AuthError> {

        val coreLibComponent = DaggerWrapper.getComponent(context)

        val (uniqueRequestTag, webRequestTiming) = coreLibComponent.libUtil.getTagAndTiming(context)
        val networkResponse = makeOAuthInterruptRequest(uniqueRequestTag,
                                                        webRequestTiming,
                                                        accessToken,
                                                        requestDropOff,
                                                        clientID)
        // Only exceptions from buildResponse are caught; a throw inside makeOAuthInterruptRequest
        // reaches the caller.
        return try {
            buildResponse(networkResponse, accessToken, webRequestTiming)
        } catch(e : Exception){
            // Retry once, then fall back to a generic server error response
            if (shouldRetry) {
                // The retry sends a fresh request with its own tag and timing instead of reparsing
                // the failed reply.
                getOAuthInterrupts(accessToken, requestDropOff, clientID,false)
            } else {
                // After the retry also fails, a synthetic 500 reply goes through buildResponse
                // with this attempt's timing, so the failure handler produces the result; an
                // exception here propagates.
                buildResponse(NetworkResponse(null, 500), accessToken, webRequestTiming)
            }
        }
    }

    /**
     * Has no retry; any exception from the request, the cast or the handlers reaches the caller.
     */
    fun processInterrupt(userResponse: Any?,
                         accessToken: String?): Result<Session, AuthError> {

        val coreLibComponent = DaggerWrapper.getComponent(context)

        val (uniqueRequestTag, webRequestTiming) = coreLibComponent.libUtil.getTagAndTiming(context)
        val networkResponse = makeProcessInterruptRequest(uniqueRequestTag,
            webRequestTiming,
            accessToken,
            userResponse)
        return buildResponse(networkResponse, accessToken, webRequestTiming)
    }

    /**
     * Internal so tests can pass in a prepared reply; the default null timing skips tracing.
     */
    internal fun buildResponse(networkResponse: NetworkResponse,
                      accessToken: String?,
                      webRequestTiming: WebRequestTiming? = null): Result<Session, AuthError> {

        webRequestTiming?.let { timing ->
            val coreLibComponent = DaggerWrapper.getComponent(context)
            // Both the fetch and the clear request are traced against the configured interruptURL,
            // with the reply's status and success flag.
            coreLibComponent.getKPAnalytics().stopDynatraceRequestTracing(timing,
                SessionController.mEnvironmentConfig.interruptURL,
                networkResponse.getHTTPStatusCode(),
                networkResponse.wasSuccessful()
            )

        }

        // Revocation runs before the failure handler, so it has already been requested when that
        // handler sees the reply.
        if(!networkResponse.wasSuccessful()){
            refreshTokenController.revokeRefreshToken(context, OauthRequestBuilders, OauthRequests)
        }

        return when {
            // Only the success path receives the access token; the failure handler gets just the
            // reply and the context.
            networkResponse.wasSuccessful() -> successHandler.handle(networkResponse, accessToken, context)
            else -> failureHandler.handle(networkResponse, context)
        }
    }
}
