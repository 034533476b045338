/*
 * Builds the POST request for cost estimates. The superclass gets the URL from the environment
 * config and the typed response. The init block then adds correlation, relative, region and
 * content-type headers, the environment header, and a JSON body.
 */
package org.kp.m.coverageandcosts.repository.remote.requestmodels

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CostEstimatesResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.kpnetworking.request.BaseRequestConfig

/**
 * Cost Estimates
 */

class CostEstimatesRequest(
    sessionManager: UserSessionManager,
    envConfig: EnvironmentUrls,
    correlationId: String,
    gson: Gson,
    specialityList: List<Any>
) :
    TypedRemoteRequest<CostEstimatesResponse>(
        BaseRequestConfig.REQUEST_TYPE.POST,
        envConfig.costEstimatesUrl,
        sessionManager.emptyToken,
        responseType = object : TypeToken<CostEstimatesResponse>() {}.type
    ) {

    init {
        addHeader("X-Correlationid", correlationId)
        addHeader("X-relativeId", "self")
        addHeader("X-region", sessionManager.user.region)
        addHeader("Content-Type", "application/json")
        addEnvHeader(envConfig)
        // Gson writes the list as a JSON array, so listOf("x", "y") is sent as ["x","y"] and an
        // empty list still sends [], which matches the application/json Content-Type set above.
        setBody(gson.toJson(specialityList))

    }
}
