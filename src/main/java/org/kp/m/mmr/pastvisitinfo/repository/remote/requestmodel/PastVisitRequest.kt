/*
 * Describes the GET request for past-visit information. It uses the URL from getPviUrl, the
 * session's empty token, and a TypeToken so the body parses into PastVisitResponse.
 */
package org.kp.m.mmr.pastvisitinfo.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.mmr.pastvisitinfo.repository.remote.responsemodel.PastVisitResponse

internal class PastVisitRequest(kpEnvConfig: EnvironmentUrls, kpSessionManager: SessionManager)
    : TypedRemoteRequest<PastVisitResponse>(BaseRequestConfig.REQUEST_TYPE.GET, kpEnvConfig.getPviUrl(),
        kpSessionManager.getEmptyToken(), object : TypeToken<PastVisitResponse>() {}.type, true) {
    // Header values are read from the session when the object is constructed, so the request must
    // be built once the user's session is in place. The guId is sent as both X-guid and X-userId.
    // The user's region is sent as both X-region and X-mrnregion.
    init {
        addHeader("X-guid", kpSessionManager.getGuId())
        addHeader("X-Correlationid", kpSessionManager.getCorrelationID())
        addEnvHeader(kpEnvConfig)
        addHeader("X-idType", "GUID")
        addHeader("X-region", kpSessionManager.getUser().getRegion())
        addHeader("X-mrnregion", kpSessionManager.getUser().getRegion())
        addHeader("X-userId", kpSessionManager.getGuId())
    }
}
