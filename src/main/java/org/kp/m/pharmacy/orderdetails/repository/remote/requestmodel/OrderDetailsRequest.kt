/*
 * Builds the GET request that fetches the pharmacy order list and decodes the reply into
 * OrderListResponse. The URL comes from the environment configuration, with isLegacyUrl passed
 * through to choose it. The shared default headers are attached in init, after the base request
 * has been built from the constructor arguments.
 */
package org.kp.m.pharmacy.orderdetails.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderListResponse
import org.kp.kpnetworking.request.BaseRequestConfig

class OrderDetailsRequest(
    sessionManager: SessionManager,
    buildConfiguration: BuildConfiguration,
    isLegacyUrl:Boolean,
) : TypedRemoteRequest<OrderListResponse>(
    BaseRequestConfig.REQUEST_TYPE.GET,
    buildConfiguration.environmentConfiguration.getPharmacyOrderStatusUrl(isLegacyUrl),
    sessionManager.emptyToken,
    object : TypeToken<OrderListResponse>() {}.type,
    true
) {
    init {
        // This runs in init because the helper needs the request instance, which exists only after
        // the superclass constructor has finished.
        addDefaultHeaders(this, sessionManager, buildConfiguration)
    }
}
