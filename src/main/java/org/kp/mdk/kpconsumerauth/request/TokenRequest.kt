/*
 * Builds the OAuth authorization-code token exchange as a POST to the environment's OAuth API URL
 * plus "/as/token.oauth2", carrying a form-encoded body.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo

class TokenRequest(
    environmentConfig: EnvironmentConfig, clientInfo: ClientInfo,
    oAuthClientInfo: OAuthClientInfo, authCode: String, uniqueRequestTag: String?,
    randomCodeVerifier: String
) : StandardRequest(
    BaseRequestConfig.REQUEST_TYPE.POST, clientInfo, environmentConfig.oAuthApiURL + "/as/token.oauth2",
    uniqueRequestTag
) {
    /**
     * Runs after StandardRequest is constructed, so the header and body are added to the already
     * configured POST request.
     */
    init {
        addHeader("Content-Type", "application/x-www-form-urlencoded")
        val sb = StringBuilder()
        sb.append("client_id=").append(oAuthClientInfo.clientID)
        sb.append("&grant_type=authorization_code")
        sb.append("&redirect_uri=").append(oAuthClientInfo.redirectURI)
        // Under PKCE this must be the verifier whose challenge started the authorization that
        // produced authCode.
        sb.append("&code_verifier=").append(randomCodeVerifier)
        sb.append("&code=").append(authCode)
        setBody(sb.toString())
    }
}
