/*
 * Builds a GET request to the active chat URL from the environment configuration, sent with the
 * session's emptyToken and parsed into ActiveChatResponse through a Gson TypeToken.
 */
package org.kp.m.sharedfeatures.memberserviceschat.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addUisEnvHeader
import org.kp.m.sharedfeatures.memberserviceschat.repository.remote.responsemodel.ActiveChatResponse

class ActiveChatRequest(buildConfiguration: BuildConfiguration, sessionManager: UserSessionManager) :
    TypedRemoteRequest<ActiveChatResponse>(
        BaseRequestConfig.REQUEST_TYPE.GET,
        buildConfiguration.environmentConfiguration.getActiveChatUrl().toString(),
        sessionManager.emptyToken,
        object : TypeToken<ActiveChatResponse>() {}.type
    ) {
    init {
        // Set in init so each instance carries the session's userGUID and the environment header
        // without callers adding them.
        addHeader("X-guid", sessionManager.userGUID)
        addUisEnvHeader(buildConfiguration.environmentConfiguration)
    }
}
