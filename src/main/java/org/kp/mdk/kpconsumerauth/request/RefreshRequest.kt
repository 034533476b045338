/*
 * Builds the POST that exchanges a refresh token for new tokens. The refresh token goes in a
 * form-encoded body.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig.REQUEST_TYPE
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig

internal class RefreshRequest(environmentConfig: EnvironmentConfig, clientInfo: ClientInfo, refreshToken: String, uniqueRequestTag: String?) :
    StandardRequest(REQUEST_TYPE.POST, clientInfo, environmentConfig.oAuthApiURL + "/as/token.oauth2", uniqueRequestTag) {

    init {
        // Sets Content-Type again after StandardRequest's JSON value, because this body is
        // form-encoded.
        addHeader("Content-Type", "application/x-www-form-urlencoded")
        body = "grant_type=refresh_token&refresh_token=$refreshToken"
    }

}
