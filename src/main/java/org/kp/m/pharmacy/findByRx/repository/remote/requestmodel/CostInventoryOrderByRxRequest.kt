/*
 * Builds the POST request for the cost and inventory find-by-Rx call. The URL comes from the
 * environment configuration, and the response type is captured with a TypeToken for
 * OrderByRxResponse. The headers and the JSON body are all set once, at construction.
 */
package org.kp.m.pharmacy.findByRx.repository.remote.requestmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.pharmacy.findByRx.repository.remote.requestmodel.costfindbyrx.OrderByRxDetailReqBody
import org.kp.m.pharmacy.findByRx.repository.remote.responsemodel.OrderByRxResponse

@Suppress("LongParameterList")
class CostInventoryOrderByRxRequest(
    sessionManager: SessionManager,
    buildConfiguration: BuildConfiguration,
    rxDetailReqBody: OrderByRxDetailReqBody,
    gson: Gson
) :
    TypedRemoteRequest<OrderByRxResponse>
    (
        BaseRequestConfig.REQUEST_TYPE.POST,
        buildConfiguration.environmentConfiguration.costInventoryFindByRxUrl,
        sessionManager.emptyToken, object : TypeToken<OrderByRxResponse>() {}.type
    ) {
    companion object {}

    init {
        // X-Env is sent only when the configuration supplies a non-null value; otherwise the
        // header is left out.
        buildConfiguration.environmentConfiguration.environmentHeaderValue?.let { environmentValue ->
            addHeader("X-Env", environmentValue)
        }
        // The guid is read from the session's current user when the request is constructed.
        addHeader("X-GUID", sessionManager.getUser().getGuid())
        addHeader("x-correlationId", sessionManager.correlationID)
        addHeader("x-disablecache", "true")
        addHeader("x-prescriptionsfilter", "all")
        // The body is serialized to a JSON string here, so later changes to rxDetailReqBody are
        // not sent.
        setBody(gson.toJson(rxDetailReqBody))
    }
}
