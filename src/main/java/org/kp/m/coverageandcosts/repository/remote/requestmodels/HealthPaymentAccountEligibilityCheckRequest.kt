/*
 * Builds the health payment eligibility check through CoverageGetRequest with the eligibility URL
 * from the environment config. The init block then sets the cache flag to false and adds a JSON
 * content type, a GUID member ID type and the user's region mapping code.
 */
package org.kp.m.coverageandcosts.repository.remote.requestmodels

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.coverageandcosts.repository.remote.responsemodels.HealthPaymentAccountEligibilityResponse

class HealthPaymentAccountEligibilityCheckRequest(
    kpEnvConfig: EnvironmentUrls,
    kpSessionManager: SessionManager
) :
    CoverageGetRequest<HealthPaymentAccountEligibilityResponse>(
        kpEnvConfig,
        kpSessionManager,
        responseType = object : TypeToken<HealthPaymentAccountEligibilityResponse>() {}.type,
        kpEnvConfig.getPharmacyCenterHealthPaymentEligibilityCheckUrl()
    ) {

    init {
        // The cache flag and headers are applied in the init block, which runs after the
        // CoverageGetRequest constructor has taken the URL and response type.
        setCanBeRetrievedViaCache(false)
        addMemberHeaders(kpSessionManager)
    }

    fun addMemberHeaders(kpSessionManager: SessionManager) {
        addHeader("Content-Type", "application/json")
        addHeader(MEMBER_ID_TYPE, "GUID")
        addHeader("X-region", kpSessionManager.loggedInUserRegion.wexNewRegionMappingCode)
    }

    companion object {
        const val MEMBER_ID_TYPE = "memberIdType"
    }
}
