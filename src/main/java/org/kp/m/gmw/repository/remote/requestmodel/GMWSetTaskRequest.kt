/*
 * Builds the PUT request that sends task updates and optional survey details to the configured
 * set-task URL, expecting a GMWTaskResponse back. Construction first adds the shared GMW header
 * set, then serializes the request data with the supplied Gson into the body, so the request is
 * complete once the constructor returns.
 */
package org.kp.m.gmw.repository.remote.requestmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.gmw.repository.remote.responsemodel.GMWTaskResponse
import org.kp.m.network.KpNetworkConfig
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader

class GMWSetTaskRequest(private val kpEnvConfig: EnvironmentUrls,
                        private val sessionManager: SessionManager,
                        private val remoteRequestConfig: KpNetworkConfig,
                        gson: Gson,
                        gmwSetTaskRequestData: GMWSetTaskRequestData) : TypedRemoteRequest<GMWTaskResponse>(BaseRequestConfig.REQUEST_TYPE.PUT, kpEnvConfig.gmwSetTaskUrl,
        sessionManager.emptyToken,
          object : TypeToken<GMWTaskResponse>() {}.type) {

    companion object {}

    init {
        addHeaders()
        // This runs after addHeaders, so the header step and the body step each happen once per
        // instance.
        request.setBody(gson.toJson(gmwSetTaskRequestData))
    }

    fun addHeaders() {
        addHeader("X-region", sessionManager.user.region)
        addHeader("X-appName", remoteRequestConfig.appName)
        addHeader("X-CorrelationID", sessionManager.correlationID)
        addHeader("X-useragent", remoteRequestConfig.userAgent)
        // getGMWRole throws IllegalStateException for an unrecognized eligibility value, which
        // aborts construction.
        addHeader("x-role", sessionManager.getGMWRole())
        addHeader("x-component", "GMW_HUB_ACCESS")
        addHeader("x-featureName", "GUIDED_MEMBER_WELCOME")
        addEnvHeader(kpEnvConfig)
        addHeader("X-guid", sessionManager.guId)
    }
}
