/*
 * Builds a typed GET request for the care gaps dashboard endpoint, and its JSON reply is parsed
 * into CareGapsDashboardBffResponse through a Gson TypeToken. The caller passes in the user's
 * guid, region and optional facility. The init block runs after the base request has been built
 * with the URL and token, and turns these values into request headers.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.getCurrentLocaleOrDefaultString
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel.CareGapsDashboardBffResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.core.usersession.usecase.UserSessionManager

class CareGapsDashboardBffRequest(
    sessionManager: UserSessionManager,
    kpSessionManager: SessionManager,
    guid: String?,
    region: String?,
    facilityId: Int?,
    kpEnvConfig: EnvironmentUrls
) : TypedRemoteRequest<CareGapsDashboardBffResponse>(
    BaseRequestConfig.REQUEST_TYPE.GET,
    kpEnvConfig.careGapsDashboardBffUrl,
    sessionManager.emptyToken,
    object : TypeToken<CareGapsDashboardBffResponse>() {}.type,
    true
) {
    companion object {}

    init {
        // Reuses the correlation ID held by SessionManager instead of generating a new one for
        // this request.
        addHeader("X-CorrelationID", kpSessionManager.correlationID)
        addHeader("X-guid", guid)
        addHeader("X-idType", "GUID")
        addHeader("X-region", region)
        addHeader("X-mrnregion", region)
        addHeader("Accept-Language", getCurrentLocaleOrDefaultString())
        // The facility header is added only when a facilityId is given; with null, the request has
        // no facility header.
        facilityId?.let {
            addHeader("X-facilityID", "$it")
        }
        addEnvHeader(kpEnvConfig)
    }
}
