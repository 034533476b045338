/*
 * Sends a PUT with an OrderPaymentRequestModel as its JSON body to the pharmacy payment URL.
 * Because the response type is Unit, no payload is decoded. In init the default headers are added
 * first, then the user's guid header, then the Gson-serialized body.
 */
package org.kp.m.pharmacy.orderdetails.repository.remote.requestmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.kpnetworking.request.BaseRequestConfig

class OrderPaymentRequest(
    sessionManager: SessionManager,
    buildConfiguration: BuildConfiguration,
    reqContent: OrderPaymentRequestModel,
    gson: Gson
) : TypedRemoteRequest<Unit>(
    BaseRequestConfig.REQUEST_TYPE.PUT,
    buildConfiguration.environmentConfiguration.pharmacyOrderPaymentBFFUrl,
    sessionManager.emptyToken,
    object : TypeToken<Unit>() {}.type,
    true
) {
    init {
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        // The guid is read from the session's current user when the request is built, not when it
        // is sent.
        addHeader("X-guid", sessionManager.user.guid)
        setBody(gson.toJson(reqContent))
    }
}
