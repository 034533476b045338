/*
 * Builds a typed GET request to the environment's alerts URL using the session's empty token. The
 * anonymous TypeToken subclass keeps InBoxCountResponse as the runtime type the response is parsed
 * into.
 */
package org.kp.mobile.messages.repository.remote.requestmodels

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.messages.repository.remote.responsemodels.InBoxCountResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.core.usersession.usecase.UserSessionManager

class InBoxCountRequest(sessionManager: UserSessionManager, kpEnvConfig: EnvironmentUrls) : TypedRemoteRequest<InBoxCountResponse>(BaseRequestConfig.REQUEST_TYPE.GET, kpEnvConfig.alertsUrl, sessionManager.emptyToken, object : TypeToken<InBoxCountResponse>() {}.type) {

    init {
        // Runs after the superclass constructor, so the environment header is added to a fully
        // configured request.
        addEnvHeader(kpEnvConfig)
    }
}
