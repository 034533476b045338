/*
 * Builds an uncached GET request to the pharmacy eligibility-check URL, and
 * HealthPaymentAccountEligibilityConverter parses the reply. The constructor passes the URL, the
 * converter, the environment and the session user to BffHttpRequest. The init block then disables
 * cache retrieval and adds headers for the GUID member id type, the logged-in region and the
 * environment label. Unlike the balance request, it sends no member info or date of birth.
 */
package org.kp.m.pharmacy.revieworder.repository.remote.requestmodel

import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.addEnvLabelHeader
import org.kp.m.pharmacy.data.bff.http.requests.BffHttpRequest
import org.kp.m.pharmacy.revieworder.repository.remote.converters.HealthPaymentAccountEligibilityConverter
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.log.KaiserDeviceLog

class HealthPaymentEligibilityRequest(
        kpEnvConfig: EnvironmentUrls,
        kpSessionManager: SessionManager,
        logger: KaiserDeviceLog
) : BffHttpRequest(
        BaseRequestConfig.REQUEST_TYPE.GET,
        kpEnvConfig.pharmacyCenterHealthPaymentEligibilityCheckUrl,
        HealthPaymentAccountEligibilityConverter(logger), kpEnvConfig, kpSessionManager.user) {
  init {
    setCanBeRetrievedViaCache(false)
    addRequestHeaders(kpSessionManager, kpEnvConfig)
  }

  companion object {
    private const val HEALTH_PAYMENT_MEMBER_ID_VALUE_GUID = "GUID"
    const val HEALTH_PAYMENT_MEMBER_ID_TYPE = "memberIdType"
    private const val X_REGION = "X-region"
  }

  /**
   * The region is read from the session when init calls this, so it reflects the user logged in
   * when the request is built.
   */
  fun addRequestHeaders(sessionManager: SessionManager, environmentUrls: EnvironmentUrls) {
    addHeader("Content-Type", "application/json")
    addHeader(HEALTH_PAYMENT_MEMBER_ID_TYPE, HEALTH_PAYMENT_MEMBER_ID_VALUE_GUID)
    addHeader(X_REGION, sessionManager.loggedInUserRegion.wexRegionCode)
    addEnvLabelHeader(environmentUrls)
  }

  override val requiresDataValidation: Boolean
    get() = false
}
