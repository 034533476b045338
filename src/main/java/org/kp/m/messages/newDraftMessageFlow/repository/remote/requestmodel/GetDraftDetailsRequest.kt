/*
 * Builds a GET request that fetches one draft's details, parsed into SaveDraftMessageResponse,
 * from the draft detail URL for the message id. The init block adds the same header set as the
 * draft delete request: an optional X-relId, a new correlation id, fixed component, feature,
 * search-target and transaction values, the user's region and the environment header. It adds no
 * query parameters.
 */
package org.kp.m.messages.newDraftMessageFlow.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.messages.repository.remote.responsemodels.SaveDraftMessageResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.network.generateNewCorrelationID

class GetDraftDetailsRequest(
    sessionManager: UserSessionManager,
    buildConfiguration: BuildConfiguration,
    messageRelId: String,
    messageId: String
) : TypedRemoteRequest<SaveDraftMessageResponse>(
    BaseRequestConfig.REQUEST_TYPE.GET, buildConfiguration.environmentConfiguration.getDraftMessageDetailUrl(messageId),
    sessionManager.emptyToken, object : TypeToken<SaveDraftMessageResponse>() {}.type, true
) {

    init {
        addMailboxHeaders(messageRelId, buildConfiguration, sessionManager)
    }

    fun addMailboxHeaders(
        relId: String,
        buildConfiguration: BuildConfiguration,
        sessionManager: UserSessionManager,
    ) {
        // The comparison ignores case, so "self" and "SELF" both leave X-relId out.
        if (!relId.equals("self", ignoreCase = true)) {
            addHeader("X-relId", relId)
        }
        addHeader("X-CorrelationID", generateNewCorrelationID())
        addHeader("X-componentName", "View Mailbox Detail")
        addHeader("X-featureName", "View Mailbox Detail")
        addHeader("x-ibm-client-id", buildConfiguration.environmentConfiguration.ibmClientId)
        addHeader("X-searchTarget", "Draft")
        addHeader("X-txTypeCode", "ACCESS_MAILBOX_DETAIL")
        addHeader("X-region", sessionManager.user.region)
        // The environment header is added last here, while DeleteDraftAttachmentRequest adds it
        // first. The set of headers is the same.
        addEnvHeader(buildConfiguration.environmentConfiguration)
    }
}
