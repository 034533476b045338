/*
 * Builds a GET to the new-cost-estimate URL that expects a CostCoverageResponse. It sends the
 * visit type and specialty from an optional VisitRequest as headers, along with the session
 * region, guId and correlation ID.
 */
package org.kp.m.finddoctor.mycareteam.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.CostCoverageResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader

class NewCostEstimateRequest(
    visitRequest: VisitRequest?,

    kpSessionManager: SessionManager,
    envConfig: EnvironmentUrls
) : TypedRemoteRequest<CostCoverageResponse>(
    BaseRequestConfig.REQUEST_TYPE.GET,
    envConfig.enterpriseBookingGetNewCostEstimateUrl,
    kpSessionManager.emptyToken,
    object : TypeToken<CostCoverageResponse>() {}.type
) {
    override val requiresDataValidation: Boolean = true

    init {
        addHeader("X-regioncode", kpSessionManager.user.region)
        addHeader("X-guid", kpSessionManager.guId)
        addHeader("X-CorrelationID", kpSessionManager.correlationID)
        // When visitRequest is null, the safe calls pass null for both visit headers and nothing
        // here skips them. HTTP header names are case-insensitive, so the lower-case "x-" prefix
        // matches the others.
        addHeader("x-visitTypeId", visitRequest?.visitTypeId)
        addHeader("X-specialty", visitRequest?.specialty)
        addEnvHeader(envConfig)
    }
}
