/*
 * Configures a GET to the care-team BFF URL with the session's empty token, typed to
 * CareTeamMembersResponse, and attaches relId, guid, correlation and environment headers at
 * construction.
 */
package org.kp.m.sharedfeatures.enterprisebooking.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersResponse

/*
* Class to handle GET care team members API request
*
* */
class EnterpriseBookingMyCareTeamRequest(
    relId: String?,
    kpSessionManager: SessionManager,
    envConfig: EnvironmentUrls
) : TypedRemoteRequest<CareTeamMembersResponse>(
    BaseRequestConfig.REQUEST_TYPE.GET,
    envConfig.enterpriseBookingMyCareTeamBffUrl,
    kpSessionManager.emptyToken,
    object : TypeToken<CareTeamMembersResponse>() {}.type
) {
    // Flags this request for data validation by the base request type.
    override val requiresDataValidation: Boolean = true

    init {
        // A relId equal to the session guId is sent as self; any other value, including a null
        // that does not match, is sent unchanged.
        addHeader(
            "X-relId",
            if (relId.equals(kpSessionManager.guId)) "self" else relId
        )
        addHeader("X-guid", kpSessionManager.guId)
        addHeader("X-CorrelationID", kpSessionManager.correlationID)
        addEnvHeader(envConfig)
    }
}
