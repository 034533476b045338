/*
 * Builds token-revocation requests from the current SessionController configuration. formatBody
 * turns a parameter map into a form-encoded body. invalidateTokenRequestBuilder uses it to post
 * the client id, the token and its type hint to the revoke endpoint, which
 * OauthRequests.revokeToken then sends.
 */
package org.kp.mdk.kpconsumerauth.request

import androidx.annotation.VisibleForTesting
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.kpnetworking.request.BaseRequestConfig.REQUEST_TYPE
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.util.DynaTraceUtil

internal object OauthRequestBuilders {
    @VisibleForTesting
    fun formatBody(map: Map<String, String>): String {
        val bodyBuilder = StringBuilder()
        for ((key, value) in map) {
            bodyBuilder.append("$key=$value&")
        }
        return bodyBuilder.toString().trimEnd('&')
    }

    /**
     * type is the string sent as token_type_hint.
     */
    enum class TokenType(val type: String) {
        ACCESS_TOKEN("access_token"), REFRESH_TOKEN("refresh_token")
    }

    fun invalidateTokenRequestBuilder(
        token: String,
        tokenType: TokenType,
        uniqueRequestTag: String? = null
    ): BaseRequestConfig {
        // Reads the client id and base URL from SessionController, so its configuration must be
        // set before building.
        val sessionController = SessionController
        val map = mapOf(
            Pair("client_id", sessionController.mOAuthClientInfo.clientID),
            Pair("token", token),
            Pair("token_type_hint", tokenType.type)
        )
        return BaseRequestConfig(
                REQUEST_TYPE.POST,
                "${sessionController.mEnvironmentConfig.oAuthApiURL}/as/revoke_token.oauth2"
            ).apply {
            addHeader("Content-Type", "application/x-www-form-urlencoded")
            val headerName = DynaTraceUtil.validateDynatraceTag()
            // The trace header is added only when both a header name is available and the caller
            // passed a tag.
            if (headerName != null) {
                uniqueRequestTag?.let { addHeader(headerName, it) }
            }
            body = formatBody(map)
        }
    }
}
