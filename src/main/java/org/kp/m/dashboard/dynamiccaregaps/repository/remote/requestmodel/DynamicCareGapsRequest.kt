/*
 * Builds a typed GET request for the dynamic care gaps endpoint, parsed into
 * DynamicCareGapsResponse. Unlike the dashboard request, identity and region are read from
 * UserSessionManager inside init rather than taken as constructor arguments, so only facilityId
 * varies between callers.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.m.configuration.getCurrentLocaleOrDefaultString
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel.DynamicCareGapsResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.network.generateNewCorrelationID
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.core.usersession.usecase.UserSessionManager

class DynamicCareGapsRequest(
    facilityId: Int? = null, kpEnvConfig: EnvironmentUrls,
    sessionManager: UserSessionManager
) : TypedRemoteRequest<DynamicCareGapsResponse>(
    BaseRequestConfig.REQUEST_TYPE.GET,
    kpEnvConfig.dynamicCareGapsUrl,
    sessionManager.emptyToken,
    object : TypeToken<DynamicCareGapsResponse>() {}.type,
    true
) {
    init {
        addHeader("X-guid", sessionManager.userGUID)
        // Calls generateNewCorrelationID each time an instance is built, instead of reusing a
        // session-wide ID.
        addHeader("X-CorrelationID", generateNewCorrelationID())
        addEnvHeader(kpEnvConfig)
        addHeader("X-idType", "GUID")
        addHeader("X-region", sessionManager.user.region)
        // The user's region fills both X-region and X-mrnregion, and the GUID likewise fills both
        // X-guid and X-userId.
        addHeader("X-mrnregion", sessionManager.user.region)
        addHeader("X-userId", sessionManager.userGUID)
        addHeader("Accept-Language", getCurrentLocaleOrDefaultString())
        facilityId?.let {
            addHeader("X-facilityId", "$it")
        }
    }
}
