/*
 * Builds a typed GET request for the prescription transfer history endpoint. The TypeToken hands
 * the base request the nullable RxTransferHistoryResponse type that the reply body is read into.
 */
package org.kp.m.pharmacy.landingscreen.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.m.pharmacy.landingscreen.repository.remote.responsemodel.RxTransferHistoryResponse

class RxTransferHistoryRequest(
        sessionManager: SessionManager,
        buildConfiguration: BuildConfiguration
) : TypedRemoteRequest<RxTransferHistoryResponse?>(
        BaseRequestConfig.REQUEST_TYPE.GET,
        buildConfiguration.environmentConfiguration.rxTransferHistoryUrl,
        sessionManager.emptyToken, object : TypeToken<RxTransferHistoryResponse?>() {}.type, true
) {
    // This block runs after the TypedRemoteRequest constructor, so the method, URL and type are
    // already set. The default headers are added first, then the X-guid header (taken from the
    // session user when the request is built) and a fixed X-sourceApplication header.
    init {
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        addHeader("X-guid", sessionManager.user.guid)
        addHeader("X-sourceApplication", "KPMOBILE-BFF")
    }
}
