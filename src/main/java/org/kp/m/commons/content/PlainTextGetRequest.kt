/*
 * Builds a GET request that carries the session manager's empty token and the caller's response
 * type, then sets a plain-text UTF-8 header value.
 */
package org.kp.m.commons.content

import java.lang.reflect.Type

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.updateUserAgentHeader

class PlainTextGetRequest(url: String, sessionManager: UserSessionManager, responseType: Type) : TypedRemoteRequest<String>(
        BaseRequestConfig.REQUEST_TYPE.GET, url, sessionManager.emptyToken, responseType) {
    init {
        // Runs after the superclass constructor, so the header update applies to the request that
        // is already configured.
        updateUserAgentHeader("text/plain; charset=utf-8")
    }
}
