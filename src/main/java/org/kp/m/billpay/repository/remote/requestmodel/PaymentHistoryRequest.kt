/*
 * Builds a GET request for the payment-history URL, sent with the session's emptyToken, whose
 * response Gson parses into PaymentHistoryResponse. The init block adds environment, correlation
 * ID, user GUID and x-env headers, then removes the SSO header last.
 */
package org.kp.m.billpay.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.m.billpay.repository.remote.responsemodel.PaymentHistoryResponse
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.network.generateNewCorrelationID
import org.kp.m.network.removeSSOHeader
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.core.usersession.usecase.UserSessionManager

class PaymentHistoryRequest(
    sessionManager: UserSessionManager,
    envConfig: EnvironmentUrls
) : TypedRemoteRequest<PaymentHistoryResponse>(
    BaseRequestConfig.REQUEST_TYPE.GET,
    envConfig.paymentHistoryUrl,
    sessionManager.emptyToken,
    object : TypeToken<PaymentHistoryResponse?>() {}.type
) {
    init {
        addEnvHeader(envConfig)
        addHeader("X-Correlationid", generateNewCorrelationID())
        // The GUID is read from the session once, at construction, so a request built before a
        // user change still carries the old GUID.
        addHeader("X-guid", sessionManager.userGUID)
        addHeader("x-env", envConfig.uisEnvironmentHeaderValue)
        removeSSOHeader()
    }

    // Asks the base request to validate the parsed data.
    override val requiresDataValidation: Boolean = true
}
