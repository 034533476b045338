/*
 * Describes the GET call for message recipients and subjects, decoded into
 * MessageRecipientsResponse. On construction, it turns the requested relationship id into the
 * "member" query value, with "self" for the signed-in member. It then adds the app version, an
 * X-relId header (only when acting for someone else), the correlation id if present, and the
 * environment header.
 */
package org.kp.m.messages.replymessage.repository.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.messages.replymessage.repository.responsemodel.MessageRecipientsResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader

class GetMessageRecipientRequest(
    kpSessionManager: SessionManager,
    buildConfiguration: BuildConfiguration,
    messageRelId: String
) : TypedRemoteRequest<MessageRecipientsResponse>(
    BaseRequestConfig.REQUEST_TYPE.GET,
    buildConfiguration.environmentConfiguration.messageCenterBffUrlGetAdvice,
    kpSessionManager.emptyToken,
    object : TypeToken<MessageRecipientsResponse>() {}.type
,
    true
) {
    init {
        // The id is resolved once and shared by the query parameter and the header logic, so the
        // two always agree on whether the request is for self.
        val resolvedRelId = resolveMemberParam(kpSessionManager, messageRelId)
        addParam("member", resolvedRelId)
        addHeader("X-AppVersion", buildConfiguration.buildCode.toString())
        addRequestHeaders(
            resolvedRelId,
            kpSessionManager,
            buildConfiguration
        )
    }

    fun addRequestHeaders(
        resolvedRelId: String,
        kpSessionManager: SessionManager,
        buildConfiguration: BuildConfiguration
    ) {
        // The X-relId header is skipped for "self", in any letter case. This means requests for
        // one's own messages carry only the member parameter.
        if (!resolvedRelId.equals("self", ignoreCase = true)) addHeader("X-relId", resolvedRelId)
        // When the session has no correlation id, the header is left off rather than being sent
        // empty.
        if (kpSessionManager.correlationID != null) addHeader("X-CorrelationID", kpSessionManager.correlationID)
        addEnvHeader(buildConfiguration.environmentConfiguration)
    }

    // Sends "self" when the requested relationship id is the signed-in member's own one
    fun resolveMemberParam(kpSessionManager: SessionManager, messageRelId: String): String {
        val relationshipId = kpSessionManager.userSession?.selfProxy?.relationshipId
        // Worked example: the session's own id is "R1". Then "R1" becomes "self" and "R2" stays
        // "R2". With no session or self proxy, the comparison is against "self", so "self" stays
        // "self" and every other id passes through.
        return if (messageRelId == (relationshipId ?: "self")) "self" else messageRelId
    }
}
