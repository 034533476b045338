/*
 * Builds a POST request to the configured auto-refill exclusion endpoint, with a JSON body made by
 * Gson from the request model. The response is parsed as AutoRefillExclusionResponse through a
 * TypeToken. The request uses the session's emptyToken, and the headers are added during
 * construction.
 */
package org.kp.m.pharmacy.medicationlist.repository.remote

import com.google.gson.Gson
import org.kp.kpnetworking.request.BaseRequestConfig.REQUEST_TYPE
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.m.pharmacy.medicationlist.repository.remote.requestmodel.AutoRefillExclusionRequestModel
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.AutoRefillExclusionResponse

/**
 * Constructor parameters are used only in the super call and init, so nothing is held on the
 * instance beyond what the base request stores.
 */
class AutoRefillExclusionRequest(kpSessionManager: SessionManager, buildConfiguration: BuildConfiguration, listOfNDCs: AutoRefillExclusionRequestModel, gson: Gson) :
    TypedRemoteRequest<AutoRefillExclusionResponse>(
        REQUEST_TYPE.POST,
        buildConfiguration.environmentConfiguration.autoRefillExclusionList, kpSessionManager.emptyToken, object : com.google.gson.reflect.TypeToken<AutoRefillExclusionResponse>() {}.type, true
    ) {
    init {
        // Default headers go in first, then the source-application header on top of them.
        addDefaultHeaders(this, kpSessionManager, buildConfiguration)
        addHeader("X-sourceApplication", "YOUR_SOURCE_APPLICATION")
        // Gson serializes the model here, so the body reflects the model's state at construction
        // time; later changes to listOfNDCs are not sent.
        request.body = gson.toJson(listOfNDCs)
    }
}
