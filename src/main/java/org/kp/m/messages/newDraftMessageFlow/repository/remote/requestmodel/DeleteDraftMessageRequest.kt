/*
 * Builds a DELETE request for a whole draft message. Its URL comes from the same
 * getDraftMessageDetailUrl call that GetDraftDetailsRequest uses with GET. Headers are set in init
 * from the relationship id, the build configuration and the signed-in user's region. Unlike the
 * attachment delete, it passes false as the last superclass argument.
 */
package org.kp.m.messages.newDraftMessageFlow.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.messages.newDraftMessageFlow.repository.remote.responsemodel.DeleteDraftMessageResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.network.generateNewCorrelationID

class DeleteDraftMessageRequest(
    sessionManager: UserSessionManager,
    buildConfiguration: BuildConfiguration,
    messageRelId: String,
    messageId: String
) : TypedRemoteRequest<DeleteDraftMessageResponse>(
    BaseRequestConfig.REQUEST_TYPE.DELETE, buildConfiguration.environmentConfiguration.getDraftMessageDetailUrl(messageId),
    sessionManager.emptyToken, object : TypeToken<DeleteDraftMessageResponse>() {}.type, false
) {

    init {
        addMailboxHeaders(messageRelId, buildConfiguration, sessionManager)
    }

    fun addMailboxHeaders(
        relId: String,
        buildConfiguration: BuildConfiguration,
        sessionManager: UserSessionManager,
    ) {
        // The comparison ignores case, so "self" in any letter case sends no X-relId, and every
        // other value is sent unchanged.
        if (!relId.equals("self", ignoreCase = true)) {
            addHeader("X-relId", relId)
        }
        // A new correlation id is made for each construction, so two deletes of the same draft
        // carry different ids.
        addHeader("X-CorrelationID", generateNewCorrelationID())
        addHeader("X-componentName", "View Mailbox Detail")
        addHeader("X-featureName", "View Mailbox Detail")
        addHeader("x-ibm-client-id", buildConfiguration.environmentConfiguration.ibmClientId)
        addHeader("X-searchTarget", "Draft")
        addHeader("X-txTypeCode", "ACCESS_MAILBOX_DETAIL")
        addHeader("X-region", sessionManager.user.region)
        addEnvHeader(buildConfiguration.environmentConfiguration)
    }
}
