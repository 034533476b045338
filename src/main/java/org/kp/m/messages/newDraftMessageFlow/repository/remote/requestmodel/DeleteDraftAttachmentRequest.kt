/*
 * Builds a DELETE request that removes one attachment from a draft message, using a URL built from
 * the message id and attachment id. The constructor hands the method, URL, session token and Gson
 * response type to TypedRemoteRequest, and the init block then adds the mailbox headers. The
 * relationship id is not part of the URL and only affects the X-relId header. Each instance
 * generates its own correlation id.
 */
package org.kp.m.messages.newDraftMessageFlow.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.messages.newDraftMessageFlow.repository.remote.responsemodel.DeleteDraftAttachmentResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.network.generateNewCorrelationID

class DeleteDraftAttachmentRequest(
    sessionManager: UserSessionManager,
    buildConfiguration: BuildConfiguration,
    messageRelID: String,
    messageID: String,
    attachmentId: String
) : TypedRemoteRequest<DeleteDraftAttachmentResponse>(
    BaseRequestConfig.REQUEST_TYPE.DELETE, buildConfiguration.environmentConfiguration.getDeleteAttachmentUrl(
        messageID, attachmentId
    ),
    sessionManager.emptyToken, object : TypeToken<DeleteDraftAttachmentResponse>() {}.type, true
) {

    init {
        // Runs after the superclass constructor has received the URL and token, so headers are
        // added to a request whose target is already set.
        addMailboxHeaders(messageRelID, buildConfiguration, sessionManager)
    }

    fun addMailboxHeaders(
        relId: String,
        buildConfiguration: BuildConfiguration,
        sessionManager: UserSessionManager,
    ) {
        addEnvHeader(buildConfiguration.environmentConfiguration)
        addHeader("X-componentName", "View Mailbox Detail")
        addHeader("X-featureName", "View Mailbox Detail")
        addHeader("X-region", sessionManager.user.region)
        // The comparison ignores case, so "self", "Self" and "SELF" all leave X-relId out. Any
        // other relationship id is sent as given.
        if (!relId.equals("self", ignoreCase = true)) {
            addHeader("X-relId", relId)
        }
        addHeader("X-CorrelationID", generateNewCorrelationID())
        addHeader("x-ibm-client-id", buildConfiguration.environmentConfiguration.ibmClientId)
        addHeader("X-txTypeCode", "ACCESS_MAILBOX_DETAIL")
        addHeader("X-searchTarget", "Draft")
    }
}
