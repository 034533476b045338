/*
 * Builds a bare GET to the security session-of-care URL from the build's environment
 * configuration, carrying only the session's empty token and the environment header. The response
 * is typed as Any, so the body is not mapped onto a specific model.
 */
package org.kp.m.appts.appointmentdetail.epic.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.kpnetworking.request.BaseRequestConfig.REQUEST_TYPE
import org.kp.m.core.usersession.usecase.UserSessionManager

class SecuritySessionCareRequest(
    sessionManager: UserSessionManager,
    buildConfiguration: BuildConfiguration
) : TypedRemoteRequest<Any>(
    type = REQUEST_TYPE.GET,
    url = buildConfiguration.environmentConfiguration.securitySessionOfCareUrl,
    obssoCookie = sessionManager.emptyToken,
    responseType = object : TypeToken<Any>() {}.type
) {

    // Only the environment header is added here: there is no correlation id, guid or member param.
    init {
        addEnvHeader(buildConfiguration.environmentConfiguration)
    }
}
