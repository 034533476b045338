/*
 * Builds the GET request for a mailbox's message list, decoded as ListMessageMailboxResponse. The
 * init block adds the query parameters and relationship header from the request data first. It
 * then adds the correlation, active-active and environment headers, so each construction gets a
 * new correlation ID.
 */
package org.kp.m.messages.messagecentermailbox.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.messages.messagecentermailbox.repository.remote.responsemodel.ListMessageMailboxResponse
import org.kp.m.network.KpNetworkConfig2
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addActiveActiveToken
import org.kp.m.network.addEnvHeader
import org.kp.m.network.generateNewCorrelationID

class GetAllMessagesRequest(
    sessionManager: UserSessionManager,
    buildConfiguration: BuildConfiguration,
    requestData: MailboxMessageListRequestData
) : TypedRemoteRequest<ListMessageMailboxResponse>(
    BaseRequestConfig.REQUEST_TYPE.GET,
    buildConfiguration.environmentConfiguration.messageCenterBffUrlGetMessageList,
    sessionManager.emptyToken,
    object : TypeToken<ListMessageMailboxResponse>() {}.type,
    true
) {
    init {
        addMailboxParams(requestData)
        addRequestHeaders(buildConfiguration)
    }

    fun addRequestHeaders(buildConfiguration: BuildConfiguration) {
        addHeader("X-Correlationid", generateNewCorrelationID())
        addActiveActiveToken(KpNetworkConfig2.getInstance())
        addEnvHeader(buildConfiguration.environmentConfiguration)
    }

    // X-relId is sent only for a member other than "self". A non-null search ID is sent alone,
    // because apply returns the non-null string and the elvis branch is skipped. For example,
    // search ID "abc" gives searchId=abc and no folder, while a null search ID gives the folder
    // enum's toString.
    fun addMailboxParams(requestData: MailboxMessageListRequestData) {
        if (requestData.mMember != null && requestData.mMember != "self")
            addHeader("X-relId", requestData.mMember)

        requestData.mSearchId?.apply {
            addParam("searchId", requestData.mSearchId)
        } ?: addParam("folder", requestData.mFolder.toString())
    }
}
