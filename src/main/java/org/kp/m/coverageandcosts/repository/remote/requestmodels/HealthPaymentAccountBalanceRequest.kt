/*
 * Builds the health payment account balance request on CoverageGetRequest, which receives the
 * environment config, session manager, response type and balance URL. The init block then sets the
 * cache flag and adds member headers that identify the member by GUID and date of birth.
 */
package org.kp.m.coverageandcosts.repository.remote.requestmodels

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.coverageandcosts.repository.remote.responsemodels.HealthPaymentAccountBalanceResponse

class HealthPaymentAccountBalanceRequest(
    kpEnvConfig: EnvironmentUrls,
    kpSessionManager: SessionManager,
    dateOfBirth: String
) :
    CoverageGetRequest<HealthPaymentAccountBalanceResponse>(
        kpEnvConfig,
        kpSessionManager,
        responseType = object : TypeToken<HealthPaymentAccountBalanceResponse>() {}.type,
        kpEnvConfig.getHealthPaymentBalanceUrl()
    ) {

    init {
        setCanBeRetrievedViaCache(false)
        addMemberHeaders(kpSessionManager, dateOfBirth)
    }

    // Adds five headers. The date of birth goes under memberInfo, paired with memberInfoType DOB
    // so the kind of value travels with it. The region is the logged-in user's region mapping
    // code.
    fun addMemberHeaders(kpSessionManager: SessionManager, dateOfBirth: String) {
        addHeader("Content-Type", "application/json")
        addHeader(MEMBER_ID_TYPE, "GUID")
        addHeader("X-region", kpSessionManager.loggedInUserRegion.wexNewRegionMappingCode)
        addHeader(MEMBER_INFO, dateOfBirth)
        addHeader(MEMBER_INFO_TYPE, DOB)
    }

    companion object {
        const val MEMBER_ID_TYPE = "memberidtype"
        const val MEMBER_INFO = "memberInfo"
        const val MEMBER_INFO_TYPE = "memberInfoType"
        const val DOB = "DOB"
    }
}
