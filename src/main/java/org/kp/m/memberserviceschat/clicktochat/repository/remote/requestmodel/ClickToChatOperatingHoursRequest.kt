/*
 * Describes a GET request for click-to-chat operating hours, parsed by Gson into
 * ClickToChatOperatingHoursResponse and sent with the session's empty token. Its init block adds a
 * fresh correlation ID, the client-id header and the environment header, then sets the region
 * query parameter.
 */
package org.kp.m.memberserviceschat.clicktochat.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.memberserviceschat.clicktochat.repository.remote.responsemodel.ClickToChatOperatingHoursResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addUisEnvHeader
import org.kp.m.network.generateNewCorrelationID

/**
 * Web chat - get operating hours request
 */
class ClickToChatOperatingHoursRequest(
    buildConfiguration: BuildConfiguration,
    url: String,
    region: String,
    sessionManager: UserSessionManager
) : TypedRemoteRequest<ClickToChatOperatingHoursResponse>(
    BaseRequestConfig.REQUEST_TYPE.GET,
    url,
    sessionManager.emptyToken,
    object : TypeToken<ClickToChatOperatingHoursResponse>() {}.type,
    false
) {
    init {
        // The ID is generated once per instance, so each request object carries its own
        // correlation ID.
        addHeader("X-Request-ID", generateNewCorrelationID())
        addHeader("x-ibm-client-id", buildConfiguration.environmentConfiguration.ibmClientId)
        this.addUisEnvHeader(buildConfiguration.environmentConfiguration)
        addParam("region", region)
    }
}
