/*
 * Describes a GET request for the pending claim summary, taking its URL and x-env header value
 * from the environment configuration. The response is parsed into PendingClaimSummaryResponse
 * through the TypeToken's reflected type. The correlation id is sent as a header, so each request
 * can be traced with the id passed in.
 */
package org.kp.m.coverageandcosts.pendingclaims.repositories.remote.requestmodels

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.responsemodels.PendingClaimSummaryResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.kpnetworking.request.BaseRequestConfig

class PendingClaimSummaryRequest(
    kpSessionManager: SessionManager,
    envConfig: EnvironmentUrls,
    correlationId: String
) : TypedRemoteRequest<PendingClaimSummaryResponse>(
    BaseRequestConfig.REQUEST_TYPE.GET,
    envConfig.pendingClaimSummaryUrl,
    kpSessionManager.emptyToken,
    object : TypeToken<PendingClaimSummaryResponse>() {}.type,
    true
) {
    // Headers are added after the superclass constructor has run, so they extend the base
    // configuration rather than replacing it.
    init {
        addHeader("X-Correlationid", correlationId)
        addHeader("x-env", envConfig.uisEnvironmentHeaderValue)
    }
}
