/*
 * Builds a GET request for premium billing data. Unlike requests that take a correlation ID from
 * the caller, it creates its own. It also sends the user's GUID, plus a second environment value
 * from getUisEnvironmentHeaderValue under x-env.
 */
package org.kp.m.coverageandcosts.repository.remote.requestmodels

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.coverageandcosts.repository.remote.responsemodels.PremiumBillingResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.network.generateNewCorrelationID
import org.kp.kpnetworking.request.BaseRequestConfig

/**
 * This class represents a Premium Bill request and contains all the headers/config needed to make this network call.
 */
class PremiumBillRequest(
    kpSessionManager: SessionManager,
    envConfig: EnvironmentUrls
) :
    TypedRemoteRequest<PremiumBillingResponse>(
        BaseRequestConfig.REQUEST_TYPE.GET,
        envConfig.getPremiumBillURL(),
        kpSessionManager.emptyToken,
        responseType = object : TypeToken<PremiumBillingResponse>() {}.type
    ) {

    init {
        addEnvHeader(envConfig)
        // The ID is generated while the request is constructed, so each instance carries its own
        // ID rather than one handed in by the caller.
        addHeader("X-Correlationid", generateNewCorrelationID())
        addHeader("X-guid", kpSessionManager.getGuId())
        addHeader("x-env", envConfig.getUisEnvironmentHeaderValue())
    }

    override val requiresDataValidation: Boolean = true
}
