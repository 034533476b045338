/*
 * Builds a GET request for one message's details from the message center BFF URL, converting the
 * message id to Int for the URL. The init block adds a smaller header set than the draft requests.
 * In place of their fixed mailbox headers, it adds an active-active token from the
 * KpNetworkConfig2 singleton. It then adds query parameters for message type, member, folder and
 * attachment flag, with folder always set to INBOX.
 */
package org.kp.m.messages.newDraftMessageFlow.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.messages.repository.remote.responsemodels.GetMessageDetailsResponse
import org.kp.m.network.KpNetworkConfig
import org.kp.m.network.KpNetworkConfig2
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addActiveActiveToken
import org.kp.m.network.addEnvHeader
import org.kp.m.network.generateNewCorrelationID

class GetMessageDetailsRequest(
    sessionManager: UserSessionManager,
    buildConfiguration: BuildConfiguration,
    messageRelId: String,
    messageId: String,
    systemId: String,
    hasAttachment: String
) : TypedRemoteRequest<GetMessageDetailsResponse>(
    BaseRequestConfig.REQUEST_TYPE.GET, buildConfiguration.environmentConfiguration.getMessageCenterBffUrlGetMessageDetails(
        messageId.toInt()
    ),
    sessionManager.emptyToken, object : TypeToken<GetMessageDetailsResponse>() {}.type, true
) {
    init {
        addMailboxHeaders(messageRelId, buildConfiguration, sessionManager)
        addMessageParams(messageRelId, hasAttachment,systemId)
    }

    fun addMailboxHeaders(
        relId: String,
        buildConfiguration: BuildConfiguration,
        sessionManager: UserSessionManager,
    ) {
        if (!relId.equals("self", ignoreCase = true)) {
            addHeader("X-relId", relId)
        }
        addHeader("X-CorrelationID", generateNewCorrelationID())
        val kPNetworkConfig: KpNetworkConfig = KpNetworkConfig2.getInstance()
        // The active-active token helper uses the KpNetworkConfig2 singleton, as
        // GetAllDraftMessagesRequest does for its common headers.
        addActiveActiveToken(kPNetworkConfig)
        addHeader("X-region", sessionManager.user.region)
        addEnvHeader(buildConfiguration.environmentConfiguration)
    }

    fun addMessageParams(relId : String, hasAttachment: String, systemId: String) {
        addParam("messagetype", systemId)
        // member receives relId unchanged, so "self" is sent here even though X-relId is left out
        // for it.
        addParam("member", relId)
        addParam("folder", "INBOX")
        // hasAttachment is sent exactly as the caller's string, for example "true", with no check.
        addParam("hasAttachment", hasAttachment)
    }
}
