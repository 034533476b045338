/*
 * Builds a GET request for member transition data at the environment config's transition URL. The
 * init block adds the caller's correlation ID, a relId of self and the environment header.
 */
package org.kp.m.coverageandcosts.repository.remote.requestmodels

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.coverageandcosts.repository.remote.responsemodels.MemberTransitionResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.kpnetworking.request.BaseRequestConfig

class MemberTransitionRequest(
    kpSessionManager: SessionManager,
    envConfig: EnvironmentUrls,
    correlationId: String
) :
    TypedRemoteRequest<MemberTransitionResponse>(
        BaseRequestConfig.REQUEST_TYPE.GET, envConfig.getMemberTransitionURL(), kpSessionManager.emptyToken,
        responseType = object : TypeToken<MemberTransitionResponse>() {}.type
    ) {

    init {
        addHeader("X-Correlationid", correlationId)
        addHeader("X-relId", "self")
        addEnvHeader(envConfig)
    }

    // Set to true here, while most requests in this package leave the inherited value.
    override val requiresDataValidation: Boolean = true
}
