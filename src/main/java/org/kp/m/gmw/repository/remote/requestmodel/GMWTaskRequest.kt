/*
 * Builds the GET request that fetches tasks from the configured task URL, with the reply parsed
 * into GMWTaskResponse.
 */
package org.kp.m.gmw.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.gmw.repository.remote.responsemodel.GMWTaskResponse
import org.kp.m.network.KpNetworkConfig
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader

class GMWTaskRequest(private val kpEnvConfig: EnvironmentUrls,
        private val sessionManager: SessionManager,
        private val remoteRequestConfig: KpNetworkConfig) : TypedRemoteRequest<GMWTaskResponse>(BaseRequestConfig.REQUEST_TYPE.GET,
        kpEnvConfig.gmwTaskUrl,
        sessionManager.emptyToken,
        object : TypeToken<GMWTaskResponse>() {}.type) {

    companion object {}

    // Headers are added at construction, so each instance leaves the constructor ready to send,
    // with no body.
    init {
        addHeaders()
    }

    // Sends the same header set as GMWSetTaskRequest: the session region, correlation ID and guid,
    // the app name and user agent from the network config, the resolved GMW role, fixed component
    // and feature names, and the environment header.
    fun addHeaders() {
        addHeader("X-region", sessionManager.user.region)
        addHeader("X-appName", remoteRequestConfig.appName)
        addHeader("X-CorrelationID", sessionManager.correlationID)
        addHeader("X-useragent", remoteRequestConfig.userAgent)
        addHeader("x-role", sessionManager.getGMWRole())
        addHeader("x-component", "GMW_HUB_ACCESS")
        addHeader("x-featureName", "GUIDED_MEMBER_WELCOME")
        addEnvHeader(kpEnvConfig)
        addHeader("X-guid", sessionManager.guId)
    }
}
