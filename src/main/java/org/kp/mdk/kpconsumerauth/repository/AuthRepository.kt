/*
 * Issues each step of the sign-in flow, and token refresh, as one blocking request through the
 * decorated dispatcher. Every step method gets a tag and optional timing from libUtil and starts
 * the timing. It then builds its request object from the shared environment and client
 * configuration and passes it to getResponse, which sends it and stops the timing. Every step
 * method except refreshTokens returns the raw NetworkResponse for the caller to interpret.
 * refreshTokens checks connectivity first and converts the outcome into a Result of Tokens. Steps
 * within one flow are linked only by the flowId the caller passes in.
 */
package org.kp.mdk.kpconsumerauth.repository

import android.content.Context
import com.dynatrace.android.agent.WebRequestTiming
import com.google.gson.GsonBuilder
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.kpnetworking.response.NetworkResponse
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Success
import org.kp.mdk.kpconsumerauth.model.Tokens
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.request.AuthCodeRequest
import org.kp.mdk.kpconsumerauth.request.AuthZCodeRequest
import org.kp.mdk.kpconsumerauth.request.CheckOTP
import org.kp.mdk.kpconsumerauth.request.ContinueAuthenticationRequest
import org.kp.mdk.kpconsumerauth.request.CredentialsStatusRequest
import org.kp.mdk.kpconsumerauth.request.CurrentStateRequest
import org.kp.mdk.kpconsumerauth.request.DeviceProfileRequest
import org.kp.mdk.kpconsumerauth.request.FlowIdRequest
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator
import org.kp.mdk.kpconsumerauth.request.MFAConfigRequest
import org.kp.mdk.kpconsumerauth.request.OTPRequest
import org.kp.mdk.kpconsumerauth.request.RefreshRequest
import org.kp.mdk.kpconsumerauth.request.TokenRequest
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.kpconsumerauth.util.security.SecurityUtil

class AuthRepository(
        private val context: Context,
        private val envConfig: EnvironmentConfig,
        private val clientInfo: ClientInfo,
        private val oAuthClientInfo: OAuthClientInfo,
        private val errorBuilder: NativeAuthErrorBuilder,
        private val decorator: KPRequestDecorator,
        private val networkUtils: NetworkUtils,
) {

    /**
     * Asks the decorator for a request handler on each call rather than holding one, then sends
     * the request. If timing is present, it is stopped with the URL, HTTP status and success flag
     * whether or not the call succeeded. The response is returned untouched.
     */
    private fun getResponse(request: BaseRequestConfig, timing: WebRequestTiming?): NetworkResponse {
        val response = decorator.decorateRequestHandler().makeRequest(request)
        timing?.run {
            DaggerWrapper.getComponent(context).kpAnalytics.stopDynatraceRequestTracing(timing, request.url, response.httpStatusCode, response.wasSuccessful())
        }
        return response
    }

    /**
     * Runs block only when the network is available; otherwise it returns the no-network error
     * without running block.
     */
    private fun requireNetwork(block: () -> Result<Tokens, AuthError>): Result<Tokens, AuthError> {
        return if (networkUtils.isNetworkAvailable()) {
            block()
        } else {
            Err(networkUtils.createNoNetworkAuthError())
        }
    }

    internal fun continueAuth(flowId: String): NetworkResponse {
        // The tag goes into the request object and the timing to getResponse; both come from the
        // same call. Starting the timing here, before the request is built, makes the measured
        // span cover the whole request.
        val tagAndTiming = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)
        val tag = tagAndTiming.first
        val webRequestTiming = tagAndTiming.second
        webRequestTiming?.let {
            it.startWebRequestTiming()
        }
        return getResponse(ContinueAuthenticationRequest(envConfig, clientInfo, flowId, tag), webRequestTiming)
    }

    internal fun getAuthCode(): NetworkResponse {
        val tagAndTiming = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)
        val tag = tagAndTiming.first
        val webRequestTiming = tagAndTiming.second
        webRequestTiming?.let {
            it.startWebRequestTiming()
        }
        // getAuthCode, getAuthZCode and getFlowId each send a code challenge from SecurityUtil;
        // under PKCE the later token exchange succeeds only if its verifier matches the challenge
        // the server received.
        return getResponse(AuthCodeRequest(envConfig, clientInfo, oAuthClientInfo, tag, SecurityUtil.getCodeChallenge()), webRequestTiming)
    }

    internal fun getAuthZCode(): NetworkResponse {
        val tagAndTiming = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)
        val tag = tagAndTiming.first
        val webRequestTiming = tagAndTiming.second
        webRequestTiming?.let {
            it.startWebRequestTiming()
        }
        return getResponse(AuthZCodeRequest(envConfig, clientInfo, oAuthClientInfo, tag, SecurityUtil.getCodeChallenge()), webRequestTiming)
    }

    internal fun getCredentialsStatus(flowId: String, userName: String, password: String): NetworkResponse {
        val tagAndTiming = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)
        val tag = tagAndTiming.first
        val webRequestTiming = tagAndTiming.second
        webRequestTiming?.let {
            it.startWebRequestTiming()
        }
        // The user name and password go unchanged into the request for the given flow; whether
        // they were accepted can only be read from the returned response.
        return getResponse(CredentialsStatusRequest(envConfig, clientInfo, flowId, userName, password, tag), webRequestTiming)
    }

    internal fun getCurrentState(flowId: String): NetworkResponse {
        val tagAndTiming = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)
        val tag = tagAndTiming.first
        val webRequestTiming = tagAndTiming.second
        webRequestTiming?.let {
            it.startWebRequestTiming()
        }
        return getResponse(CurrentStateRequest(envConfig, clientInfo, flowId, tag), webRequestTiming)
    }

    internal fun getFlowId(): NetworkResponse {
        val tagAndTiming = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)
        val tag = tagAndTiming.first
        val webRequestTiming = tagAndTiming.second
        webRequestTiming?.let {
            it.startWebRequestTiming()
        }
        return getResponse(FlowIdRequest(envConfig, clientInfo, oAuthClientInfo, tag, SecurityUtil.getCodeChallenge()), webRequestTiming)
    }

    internal fun getMFAConfiguration(flowId: String): NetworkResponse {
        val tagAndTiming = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)
        val tag = tagAndTiming.first
        val webRequestTiming = tagAndTiming.second
        webRequestTiming?.let {
            it.startWebRequestTiming()
        }
       return getResponse(MFAConfigRequest(envConfig, clientInfo, flowId, tag), webRequestTiming)
    }

    internal fun getTokens(authCode: String): NetworkResponse {
        val tagAndTiming = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)
        val tag = tagAndTiming.first
        val webRequestTiming = tagAndTiming.second
        webRequestTiming?.let {
            it.startWebRequestTiming()
        }
        // Exchanges an authorization code for tokens, sending the code verifier from SecurityUtil
        // so the server can match it against the earlier challenge; the response is returned
        // unparsed.
        return getResponse(TokenRequest(envConfig, clientInfo, oAuthClientInfo, authCode, tag, SecurityUtil.getCodeVerifier()), webRequestTiming)
    }

    fun refreshTokens(refreshToken: String): Result<Tokens, AuthError> {
        // Unlike the step methods, this one checks connectivity first and, when offline, returns
        // the no-network error without sending anything.
        if (networkUtils.isNetworkAvailable()) {
            val tagAndTiming = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)
            val tag = tagAndTiming.first
            val webRequestTiming = tagAndTiming.second
            webRequestTiming?.let {
                it.startWebRequestTiming()
            }
            val response = getResponse(RefreshRequest(envConfig, clientInfo, refreshToken, tag), webRequestTiming)
            return if (response.wasSuccessful()) {
                try {
                    // A successful body is parsed into Tokens with a default Gson instance; any
                    // exception thrown while parsing becomes the generic system error instead of
                    // escaping to the caller.
                    Success(GsonBuilder().create().fromJson(response.response, Tokens::class.java))
                } catch (exc: Exception) {
                    Err(errorBuilder.generateGenericSystemError())
                }
            } else {
                // For a failed response the error builder produces the whole Result, so the
                // refresh-specific error mapping is done there rather than in this class.
                errorBuilder.getRefreshError(response)
            }
        }
        return Err(networkUtils.createNoNetworkAuthError())
    }

    internal fun requestOTP(flowId: String, target: String): NetworkResponse {
        val tagAndTiming = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)
        val tag = tagAndTiming.first
        val webRequestTiming = tagAndTiming.second
        webRequestTiming?.let {
            it.startWebRequestTiming()
        }
        // The target string is forwarded unchanged to OTPRequest together with the flow and tag.
        return getResponse(OTPRequest(envConfig, clientInfo, flowId, tag, target), webRequestTiming)
    }

    /**
     * Public, unlike the other step methods, so callers outside the module can send the device
     * profile; otherwise it follows the same tag, timing and send pattern.
     */
    fun sendDeviceProfile(flowId: String): NetworkResponse {
        val tagAndTiming = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)
        val tag = tagAndTiming.first
        val webRequestTiming = tagAndTiming.second
        webRequestTiming?.let {
            it.startWebRequestTiming()
        }
        return getResponse(DeviceProfileRequest(envConfig, clientInfo, flowId, tag), webRequestTiming)
    }

    internal fun sendOTP(flowId: String, otp: String): NetworkResponse {
        val tagAndTiming = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)
        val tag = tagAndTiming.first
        val webRequestTiming = tagAndTiming.second
        webRequestTiming?.let {
            it.startWebRequestTiming()
        }
        return getResponse(CheckOTP(envConfig, clientInfo, flowId, tag, otp), webRequestTiming)
    }
}
