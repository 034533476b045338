/*
 * Builds a GET request to the message management URL for one page of draft messages. The init
 * block first adds query parameters from DraftMessageListRequestData, then the common KP headers
 * from the KpNetworkConfig2 singleton, then the mailbox headers. The mailbox headers include
 * X-systemID, taken from the draft type's value. Paging is by offset with a fixed page size of ten
 * and a fixed desc order.
 */
package org.kp.m.messages.newDraftMessageFlow.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.app.messages.DraftMessageType
import org.kp.m.messages.newDraftMessageFlow.repository.remote.responsemodel.DraftListMessageResponse
import org.kp.m.network.KpNetworkConfig
import org.kp.m.network.KpNetworkConfig2
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addCommonKpHeaders
import org.kp.m.network.addEnvHeader
import org.kp.m.network.generateNewCorrelationID

class GetAllDraftMessagesRequest(
    sessionManager: UserSessionManager,
    buildConfiguration: BuildConfiguration,
    requestData: DraftMessageListRequestData,
    draftType: DraftMessageType
) : TypedRemoteRequest<DraftListMessageResponse>(
    BaseRequestConfig.REQUEST_TYPE.GET, buildConfiguration.environmentConfiguration.messageManagementUrl,
    sessionManager.emptyToken, object : TypeToken<DraftListMessageResponse>() {}.type
) {

    init {
        addListParams(requestData)
        val kpConfig: KpNetworkConfig = KpNetworkConfig2.getInstance()
        // The same session token given to the superclass is also passed to the common header
        // helper.
        addCommonKpHeaders(kpConfig, sessionManager.emptyToken)
        addMailboxHeaders(requestData.relationId, buildConfiguration, sessionManager, draftType)
    }

    fun addMailboxHeaders(
        relId: String,
        buildConfiguration: BuildConfiguration,
        sessionManager: UserSessionManager,
        type: DraftMessageType
    ) {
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
        // X-systemID carries the DraftMessageType's value and is the only header here that changes
        // with the draft type.
        addHeader("X-systemID", type.value)
        addEnvHeader(buildConfiguration.environmentConfiguration)
    }

    fun addListParams(requestData: DraftMessageListRequestData) {
        addParam("order", "desc")
        // The page size is fixed at ten. The offset is passed through unchanged as a string, so
        // the caller chooses where each page starts.
        addParam("limit", "10")
        addParam("offset", requestData.offset)

        // isNullOrEmpty lets Kotlin smart-cast searchString to non-null inside the branch. The
        // search text goes out as a header, not as a query parameter.
        if (!requestData.searchString.isNullOrEmpty()) {
            addHeader("searchString", requestData.searchString)
        }
        // orderBy is added next to the fixed order=desc only when it holds text. Null and empty
        // values send no orderBy at all.
        if (!requestData.orderBy.isNullOrEmpty()) {
            addParam("orderBy", requestData.orderBy)
        }
    }
}
