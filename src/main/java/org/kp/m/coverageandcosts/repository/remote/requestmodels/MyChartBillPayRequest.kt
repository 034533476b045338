/*
 * Builds a GET request for billing details from the bill-pay URL in the environment config. It
 * adds only the caller's correlation ID and the environment header, and turns
 * requiresDataValidation on.
 */
package org.kp.m.coverageandcosts.repository.remote.requestmodels

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.coverageandcosts.repository.remote.responsemodels.BillingDetailsResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.kpnetworking.request.BaseRequestConfig

class MyChartBillPayRequest(
    kpSessionManager: SessionManager,
    envConfig: EnvironmentUrls,
    correlationId: String
) :
    TypedRemoteRequest<BillingDetailsResponse>(
        BaseRequestConfig.REQUEST_TYPE.GET, envConfig.getMyChartBillPayURL(), kpSessionManager.emptyToken,
        responseType = object : TypeToken<BillingDetailsResponse>() {}.type
    ) {

    init {
        addHeader("X-Correlationid", correlationId)
        addEnvHeader(envConfig)
    }

    // Same override as the premium bill and member transition requests. The other request types in
    // this package inherit the base value.
    override val requiresDataValidation: Boolean = true
}
