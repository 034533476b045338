/*
 * Builds the GET to the OAuth authorization endpoint for an authorization-code flow with PKCE;
 * codeChallenge must already be the S256-derived value of a verifier the caller keeps for the
 * later token exchange.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo

class AuthCodeRequest(environmentConfig: EnvironmentConfig, clientInfo: ClientInfo, oAuthClientInfo: OAuthClientInfo, uniqueRequestTag: String?, codeChallenge: String) :
    StandardRequest(BaseRequestConfig.REQUEST_TYPE.GET, clientInfo, environmentConfig.oAuthApiURL + "/as/authorization.oauth2" , uniqueRequestTag){
    init {
        addParam("redirect_uri", oAuthClientInfo.redirectURI)
        addParam("response_type", "code")
        addParam("code_challenge", codeChallenge)
        addParam("code_challenge_method", "S256")
        addParam("client_id", oAuthClientInfo.clientID)
        // Only the openid scope is requested here.
        addParam("scope", "openid")
    }
}
