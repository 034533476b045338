/*
 * Builds a GET to the enterprise booking facilities URL that expects a MedicalFacilitiesResponse,
 * passing every input as a header rather than in a query or body. Region, guId and correlation ID
 * come from the session, while provider, specialty and primary facility come from the caller and
 * are added only when present.
 */
package org.kp.m.finddoctor.mycareteam.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.MedicalFacilitiesResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader

class EnterpriseBookingMedicalFacilitiesRequest(
    relId: String?,
    providerInfo: String?,
    specialty: String?,
    ptPrimaryFacility: String?,
    kpSessionManager: SessionManager,
    envConfig: EnvironmentUrls
) : TypedRemoteRequest<MedicalFacilitiesResponse>(
    BaseRequestConfig.REQUEST_TYPE.GET, envConfig.enterpriseBookingGetFacilitiesUrl,
    kpSessionManager.emptyToken,
    object : TypeToken<MedicalFacilitiesResponse>() {}.type
) {

    override val requiresDataValidation: Boolean = true

    init {
        // Sends "self" when relId matches the session guId, and otherwise sends the relId as
        // given.
        addHeader("X-relId", if (relId.equals(kpSessionManager.guId)) "self" else relId)
        addHeader("X-regioncode", kpSessionManager.user.region)
        // The provider and specialty headers are skipped when null or empty, so "" is treated the
        // same as absent.
        if (!providerInfo.isNullOrEmpty()) {
            addHeader("X-providerInfo", providerInfo)
        }
        if (!specialty.isNullOrEmpty()) {
            addHeader("X-specialty", specialty)
        }
        addHeader("X-guid", kpSessionManager.guId)
        // Unlike the two checks above, only null skips this header, so an empty string is still
        // sent.
        if (ptPrimaryFacility != null) {
            addHeader("X-ptPrimaryFacility", ptPrimaryFacility)
        }
        addHeader("X-CorrelationID", kpSessionManager.correlationID)
        addEnvHeader(envConfig)
    }
}
