/*
 * Builds the PUT request that stores a user's default pharmacy, aimed at the environment's
 * default-pharmacy URL and parsed as a UserDefaultPharmacyResponse. All headers and the JSON body
 * are set in the init block, so an instance is complete once constructed. The correlation ID is
 * generated per instance, so each request carries its own.
 */
package org.kp.m.sharedfeatures.pharmacylocator.repository.remote.requestmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.network.KpNetworkConfig
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.network.generateNewCorrelationID
import org.kp.m.sharedfeatures.pharmacylocator.repository.remote.responsemodel.UserDefaultPharmacyResponse

/**
 * The anonymous TypeToken subclass captures UserDefaultPharmacyResponse as the parse target, and
 * the session's emptyToken is passed as the token argument.
 */
class UpdateUserDefaultAddressRequest(requestModel: DefaultPharmacyRequestModel?, sessionManager: UserSessionManager, buildConfiguration: BuildConfiguration, remoteRequestConfig: KpNetworkConfig, gson: Gson) : TypedRemoteRequest<UserDefaultPharmacyResponse>(BaseRequestConfig.REQUEST_TYPE.PUT, buildConfiguration.environmentConfiguration.defaultPharmacyUrl, sessionManager.emptyToken, object : TypeToken<UserDefaultPharmacyResponse>() {}.type, true) {
    init {
        val environmentHeaderValue = buildConfiguration.environmentConfiguration.environmentHeaderValue
        // x-env is added only when the environment supplies a value for it.
        environmentHeaderValue?.let {
            addHeader("x-env", environmentHeaderValue)
        }
        addHeader("X-Correlationid", generateNewCorrelationID())
        addEnvHeader(buildConfiguration.environmentConfiguration)
        addHeader("X-sourceApplication", "EXAMPLEMOBILE-BFF")
        addHeader("X-osversion", remoteRequestConfig.osVersion)
        addHeader("X-useragenttype", remoteRequestConfig.userAgentType)
        addHeader("X-appName", remoteRequestConfig.appName)
        addHeader("x-ibm-client-id", buildConfiguration.environmentConfiguration.ibmClientId)
        addHeader("Content-Type", "application/json")
        // A null requestModel is still serialized, and Gson turns it into the JSON literal null as
        // the body.
        request.body = gson.toJson(requestModel)
    }
}
