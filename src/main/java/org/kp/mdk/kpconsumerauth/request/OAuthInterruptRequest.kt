/*
 * Builds the request for the OAuth interrupt endpoint, which RequestFactory creates as a GET or a
 * PUT. The init block runs after StandardRequest's init and sets X-apiKey and X-appName again.
 * X-appName gets a longer value that adds the library's build version. Callers then call one
 * setHeaders overload before dispatch: one without a body, or one that sends the user's answers as
 * JSON.
 */
package org.kp.mdk.kpconsumerauth.request

import com.google.gson.JsonArray
import org.kp.kpnetworking.request.BaseRequestConfig.REQUEST_TYPE
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.util.NetworkUtils

class OAuthInterruptRequest(clientInfo: ClientInfo, environmentConfig: EnvironmentConfig, requestType: REQUEST_TYPE, uniqueRequestTag: String? = null) :
    StandardRequest(requestType, clientInfo, environmentConfig.interruptURL, uniqueRequestTag) {

    init {
        addHeader("X-apiKey", clientInfo.apiKey)
        addHeader("Consumer-Key", "KPDCIAM")
        // NetworkUtils reads SessionController.mContext, so that context must be set before this
        // request is built.
        addHeader("X-appName", clientInfo.getAppNameAndVersion() + "                    / " + "KPConsumerAuth " + NetworkUtils(SessionController.mContext).getBuildVersionName())
        readTimeout = 20000
    }

    /**
     * Only the user token is optional: a null accessToken skips X-Usertoken, and the other headers
     * are always set.
     */
    fun setHeaders(accessToken: String?, requestDropOff: String, clientID: String) {
        if (accessToken != null)
            addHeader("X-Usertoken", accessToken)
        addHeader("X-includesoftlaunch", "true")
        addHeader("x-requestdropoff", requestDropOff)
        addHeader("Client-Id", clientID)
    }

    /**
     * Differs from the other overload only by also sending the user's answers: the array is
     * serialized with toString into the body, and Content-Type is set to JSON with a UTF-8
     * charset.
     */
    fun setHeaders(accessToken: String?, requestDropOff: String, clientID: String, userResponse: JsonArray) {
        if (accessToken != null)
            addHeader("X-Usertoken", accessToken)
        addHeader("x-requestdropoff", requestDropOff)
        addHeader("Client-Id", clientID)
        addHeader("Content-Type", "application/json;charset=utf-8")
        addHeader("X-includesoftlaunch", "true")
        body = userResponse.toString()
    }
}
