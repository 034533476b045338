/*
 * Describes the link-account call as a POST to the environment's link-account URL. The response is
 * parsed into LinkedAccountsResponse. Construction attaches the correlation-ID header, the
 * environment header and a fixed JSON body.
 */
package org.kp.m.linkaccount.linkedaoc.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.linkaccount.linkedaoc.repository.remote.responsemodel.LinkedAccountsResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader

class LinkAccountRequest(sessionManager: SessionManager, buildConfiguration: BuildConfiguration) :
    TypedRemoteRequest<LinkedAccountsResponse>(
        type = BaseRequestConfig.REQUEST_TYPE.POST,
        url = buildConfiguration.environmentConfiguration.getLinkAccountUrl(),
        obssoCookie = sessionManager.emptyToken,
        responseType = object : TypeToken<LinkedAccountsResponse>() {}.type,
        requiresDataValidation = true) {

    init {
        addHeader(HEADER_CORRELATION_ID, sessionManager.correlationID)
        addEnvHeader(buildConfiguration.environmentConfiguration)
        // The body is constant, always {"linkedAreaOfCares": ""}, whatever the session holds.
        setBody("{" + "\"linkedAreaOfCares\": \"\"" + "}")
    }

    companion object {
        private const val HEADER_CORRELATION_ID = "x-correlationId"
    }
}
