/*
 * Builds an uncached GET request to the health payment balance URL, and
 * HealthPaymentAccountBalanceConverter parses the reply. The constructor hands the URL, the
 * converter, the environment and the session user to BffHttpRequest. The init block then turns off
 * cache retrieval and adds headers that name GUID as the member id type and carry the logged-in
 * region and the date of birth given at construction.
 */
package org.kp.m.pharmacy.revieworder.repository.remote.requestmodel

import com.google.gson.Gson
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.addEnvLabelHeader
import org.kp.m.pharmacy.data.bff.http.requests.BffHttpRequest
import org.kp.m.pharmacy.revieworder.repository.remote.converters.HealthPaymentAccountBalanceConverter
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.log.KaiserDeviceLog

class HealthPaymentAccountBalanceRequest2(
        kpEnvConfig: EnvironmentUrls,
        kpSessionManager: SessionManager,
        gson: Gson,
        dateOfBirth: String,
        logger: KaiserDeviceLog
) : BffHttpRequest(
        BaseRequestConfig.REQUEST_TYPE.GET,
        kpEnvConfig.healthPaymentBalanceUrl,
        HealthPaymentAccountBalanceConverter(gson, logger), kpEnvConfig, kpSessionManager.user) {
  init {
    // Runs before the headers are added, so every instance goes to the network instead of being
    // served from cache.
    setCanBeRetrievedViaCache(false)
    addRequestHeaders(kpSessionManager, kpEnvConfig, dateOfBirth)
  }

  companion object {
    const val HEADER_MEMBER_INFO_DOB = "DOB"
    private const val HEADER_X_REGION = "X-region"
    private const val HEALTH_PAYMENT_MEMBER_ID_VALUE_GUID = "GUID"
    /**
     * Spelled in lowercase here, unlike the eligibility request's memberIdType; HTTP treats header
     * names without regard to case.
     */
    const val HEALTH_PAYMENT_MEMBER_ID_TYPE = "memberidtype"
    const val HEALTH_PAYMENT_MEMBER_INFO = "memberInfo"
    const val HEALTH_PAYMENT_MEMBER_INFO_TYPE = "memberInfoType"
  }

  /**
   * memberInfo carries the date of birth, and memberInfoType labels it as DOB. The region value
   * comes from the logged-in user's wexRegionCode, and the environment label header is added last.
   */
  fun addRequestHeaders(sessionManager: SessionManager, environmentUrls: EnvironmentUrls, memberInfo: String) {
    addHeader("Content-Type", "application/json")
    addHeader(HEALTH_PAYMENT_MEMBER_ID_TYPE, HEALTH_PAYMENT_MEMBER_ID_VALUE_GUID)
    addHeader(HEADER_X_REGION, sessionManager.loggedInUserRegion.wexRegionCode)
    addHeader(HEALTH_PAYMENT_MEMBER_INFO, memberInfo)
    addHeader(HEALTH_PAYMENT_MEMBER_INFO_TYPE, HEADER_MEMBER_INFO_DOB)
    addEnvLabelHeader(environmentUrls)
  }

  override val requiresDataValidation: Boolean
    get() = false
}
