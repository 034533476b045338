/*
 * Builds a GET request for the MyChart bill-pay URL, sent with the session's emptyToken, whose
 * response Gson parses into MyChartBillPayModel. Setup finishes in the init block when the request
 * is constructed.
 */
package org.kp.m.billpay.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.m.billpay.data.model.mychart.MyChartBillPayModel
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.network.generateNewCorrelationID
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.core.usersession.usecase.UserSessionManager

class CurrentBalanceRequest constructor(
    kpEnvConfig: EnvironmentUrls,
    sessionManager: UserSessionManager
) :
    TypedRemoteRequest<MyChartBillPayModel>(
        BaseRequestConfig.REQUEST_TYPE.GET,
        kpEnvConfig.myChartBillPayURL, sessionManager.emptyToken,
        object : TypeToken<MyChartBillPayModel>() {}.type,
        true
    ) {
    init {
        // Turns off reading this response from cache, so the balance is always requested from the
        // server.
        setCanBeRetrievedViaCache(false)
        // Each instance gets its own correlation ID, generated when it is constructed.
        addHeader("X-CorrelationID", generateNewCorrelationID())
        addEnvHeader(kpEnvConfig)
    }
}
