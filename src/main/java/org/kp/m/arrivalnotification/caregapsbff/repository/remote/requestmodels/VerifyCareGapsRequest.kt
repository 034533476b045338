/*
 * GET request to the environment's unauthenticated on-premises care-gap URL, sent with the
 * session's empty token and parsed into VerifyCareGapsResponse through a Gson TypeToken; the
 * identifying values travel only as headers.
 */
package org.kp.m.arrivalnotification.caregapsbff.repository.remote.requestmodels

import com.google.gson.reflect.TypeToken
import org.kp.m.arrivalnotification.caregapsbff.repository.remote.responsemodels.VerifyCareGapsResponse
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.kpnetworking.request.BaseRequestConfig

class VerifyCareGapsRequest(
    kpSessionManager: SessionManager,
    guid: String?,
    region: String?,
    facilityId: Int,
    kpEnvConfig: EnvironmentUrls
) : TypedRemoteRequest<VerifyCareGapsResponse>(
    BaseRequestConfig.REQUEST_TYPE.GET,
    kpEnvConfig.onPremCareGapsUnAuthenticatedBffUrl,
    kpSessionManager.emptyToken,
    object : TypeToken<VerifyCareGapsResponse>() {}.type, true
) {
    // The guid and region may be null here; the region is sent twice, under X-region and
    // X-mrnregion, and the facility id as its decimal string, so 42 becomes "42".
    init {
        addHeader("X-CorrelationID", kpSessionManager.correlationID)
        addHeader("X-guid", guid)
        addHeader("X-idType", "GUID")
        addHeader("X-region", region)
        addHeader("X-mrnregion", region)
        addHeader("X-facilityID", facilityId.toString())
        addEnvHeader(kpEnvConfig)
    }

    override val requiresDataValidation: Boolean
        get() = false

    companion object
}
