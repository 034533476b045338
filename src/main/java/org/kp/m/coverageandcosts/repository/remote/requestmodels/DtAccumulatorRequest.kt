/*
 * Builds a GET request for accumulator data from the environment config's accumulator URL, read as
 * DtAccumulatorResponse. The caller supplies both the correlation ID and the relative ID, which go
 * into headers alongside the environment header.
 */
package org.kp.m.coverageandcosts.repository.remote.requestmodels

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.coverageandcosts.repository.remote.responsemodels.DtAccumulatorResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.kpnetworking.request.BaseRequestConfig

class DtAccumulatorRequest(
    kpSessionManager: SessionManager,
    envConfig: EnvironmentUrls,
    correlationId: String,
    relativeID: String
) :
    TypedRemoteRequest<DtAccumulatorResponse>(
        BaseRequestConfig.REQUEST_TYPE.GET, envConfig.getAccumulatorApiUrl(), kpSessionManager.emptyToken,
        responseType = object : TypeToken<DtAccumulatorResponse>() {}.type
    ) {

    init {
        addHeader("X-Correlationid", correlationId)
        // Carries whatever relativeID the caller passes, where some requests in this package send
        // the fixed value self.
        addHeader("X-relId", relativeID)
        addEnvHeader(envConfig)
    }
}
