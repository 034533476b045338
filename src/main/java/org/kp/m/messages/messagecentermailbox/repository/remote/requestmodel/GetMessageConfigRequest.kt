/*
 * Builds the GET request for message-center settings, decoded as MessageConfigResponse. On
 * construction it adds a region query parameter taken from the signed-in user. It then adds the
 * correlation, active-active and environment headers, so each instance carries a fresh correlation
 * ID.
 */
package org.kp.m.messages.messagecentermailbox.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.models.user.Region
import org.kp.m.messages.messagecentermailbox.repository.remote.responsemodel.MessageConfigResponse
import org.kp.m.network.KpNetworkConfig2
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addActiveActiveToken
import org.kp.m.network.addEnvHeader
import org.kp.m.network.generateNewCorrelationID

class GetMessageConfigRequest(
    sessionManager: UserSessionManager,
    buildConfiguration: BuildConfiguration
) : TypedRemoteRequest<MessageConfigResponse>(
    BaseRequestConfig.REQUEST_TYPE.GET,
    buildConfiguration.environmentConfiguration.messageCenterBffUrlGetMessageConfig,
    sessionManager.emptyToken,
    object : TypeToken<MessageConfigResponse>() {}.type,
    false
) {
    init {
        addRegionParam(sessionManager)
        addRequestHeaders(buildConfiguration)
    }

    fun addRequestHeaders(buildConfiguration: BuildConfiguration) {
        addHeader("X-Correlationid", generateNewCorrelationID())
        addActiveActiveToken(KpNetworkConfig2.getInstance())
        addEnvHeader(buildConfiguration.environmentConfiguration)
    }

    fun addRegionParam(sessionManager: UserSessionManager) {
        addParam("region", resolveContentRegion(sessionManager))
    }

    // Maps the user's KP region code through Region.lookupByKpRegionCode to its content region. An
    // unrecognised code yields an empty string, so the region parameter is still sent but blank
    // rather than left out.
    fun resolveContentRegion(sessionManager: UserSessionManager): String {
        val region = Region.lookupByKpRegionCode(sessionManager.user.region)
        return if (region != null) region.kpContentRegion else ""
    }
}
