/*
 * Builds the PUT that submits auto-refill enrollment changes to the same endpoint that
 * AutoRefillEnrollmentRequest reads with GET. The request model is serialized with Gson into the
 * body. A fixed source-application header is added after the shared defaults.
 */
package org.kp.m.pharmacy.repository.remote.requestmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.m.pharmacy.repository.remote.responsemodel.RxAutoRefillEnrollmentResponse
import org.kp.kpnetworking.request.BaseRequestConfig

class RxAutoRefillEnrollmentRequest(sessionManager: SessionManager,
                                    buildConfiguration: BuildConfiguration,
                                    requestModel: RxAutoRefillEnrollmentRequestModel,
                                    gson: Gson) : TypedRemoteRequest<RxAutoRefillEnrollmentResponse>(BaseRequestConfig.REQUEST_TYPE.PUT, buildConfiguration.getEnvironmentConfiguration().getAutoRefill(),
    sessionManager.emptyToken, object : TypeToken<RxAutoRefillEnrollmentResponse>() {}.type, true
) {

    init {
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        // The model parameter is non-null, so the body is always a JSON object with phoneNumber,
        // enrollList and unenrollList.
        request.setBody(gson.toJson(requestModel))
        addHeader("X-sourceApplication", "ExampleMobileApp")
    }

    companion object
}
