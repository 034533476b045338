/*
 * Builds a GET request to the message-center advice URL that fetches the recipients and subjects a
 * member can message, parsed into MessageRecipientsResponse. The init block maps the chosen
 * relationship id to a member id and uses that one value for both the member query parameter and
 * the header choice, so the two always agree.
 */
package org.kp.m.messages.composeepicmessage.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.messages.composeepicmessage.repository.remote.responsemodel.MessageRecipientsResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.network.generateNewCorrelationID
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.core.usersession.usecase.UserSessionManager

class GetEpicMessageRecipientRequest(sessionManager: UserSessionManager, buildConfiguration: BuildConfiguration,
    messageRelId: String) : TypedRemoteRequest<MessageRecipientsResponse>(BaseRequestConfig.REQUEST_TYPE.GET,
        buildConfiguration.environmentConfiguration.messageCenterBffUrlGetAdvice,
        sessionManager.emptyToken,
        object : TypeToken<MessageRecipientsResponse>() {}.type,
        true) {

    init {
        val memberId = resolveMemberId(sessionManager, messageRelId)
        addParam("member", memberId)
        addRequestHeaders(memberId, buildConfiguration)
    }

    fun addRequestHeaders(relId: String, buildConfiguration: BuildConfiguration) {
        if (!relId.equals("self", ignoreCase = true)) {
            addHeader("X-relId", relId)
        }
        addHeader("X-CorrelationID", generateNewCorrelationID())
        addEnvHeader(buildConfiguration.environmentConfiguration)
    }

    // If messageRelId equals the user's own selfProxy relationship id, the result is "self". The
    // query is then member=self and no X-relId header is added. Any other id is passed through
    // unchanged.
    fun resolveMemberId(sessionManager: UserSessionManager, messageRelId: String): String {
        return if ((messageRelId == sessionManager.userSession.selfProxy.relationshipId)) {
            "self" //the selected relationship is the user's own
        } else {
            messageRelId
        }
    }
}
