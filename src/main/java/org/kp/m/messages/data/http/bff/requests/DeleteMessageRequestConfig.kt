/*
 * Builds the DELETE request for one message, using a URL built from the numeric message ID. The
 * constructor resolves the relationship ID and then adds headers and query parameters, so the
 * request is fully set up once the object exists. The system type decides the messagetype
 * parameter and whether the mailbox header is sent.
 */
package org.kp.m.messages.data.http.bff.requests

import org.kp.m.messages.data.http.MessageCenter_DeleteMessageTask
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.http.config.TimeoutRequestConfig
import org.kp.m.commons.util.StringUtil2
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.domain.models.user.ProxyManager
import org.kp.m.network.KpNetworkConfig
import org.kp.m.network.KpNetworkConfig2
import org.kp.m.network.addActiveActiveToken
import org.kp.m.network.addEnvHeader
import org.kp.m.network.converter.ResponseConverter

/**
 * messageId must parse as an Int, or toInt throws NumberFormatException during construction.
 */
class DeleteMessageRequestConfig(converter: ResponseConverter, private val systemType:
MessageCenter_DeleteMessageTask.SystemID,
                                 messageId: String, private val mailboxId: String?,
                                 relationshipId: String?, kpEnvConfig: EnvironmentUrls, userSession: ProxyManager) :
        TimeoutRequestConfig(BaseRequestConfig.REQUEST_TYPE.DELETE,
                kpEnvConfig.getMessageCenterBffUrlGetMessageDetails(messageId.toInt()),
                converter) {
    private val relId: String?
    override val requiresDataValidation: Boolean
        get() = true

    fun addRequestHeaders(kpEnvConfig: EnvironmentUrls) {
        addHeader("X-Correlationid", KpSessionManager.getInstance().correlationID)

        val networkConfig: KpNetworkConfig = KpNetworkConfig2.getInstance()
        addActiveActiveToken(networkConfig)
        addEnvHeader(kpEnvConfig)
        // No X-relId header is sent for the user's own messages.
        if (relId != "self") {
            addHeader("X-relId", relId)
        }
        mailboxId?.run {
            // Only NKP requests carry the mailbox header; for other system types the mailbox ID is
            // not sent.
            if (systemType == MessageCenter_DeleteMessageTask.SystemID.NKP)
                addHeader("X-mailboxId", this)
        }
    }

    fun addRequestParams() {
        // Any other system type adds no messagetype parameter.
        if (systemType == MessageCenter_DeleteMessageTask.SystemID.NKP) {
            addParam("messagetype", "KANA")
        } else if (systemType == MessageCenter_DeleteMessageTask.SystemID.EPIC) {
            addParam("messagetype", "EPIC")
        }
        // Unlike the header, this parameter is also sent for the user's own messages, for example
        // member=self.
        relId?.run {
            addParam("member", this)
        }
    }

    init {
        // A missing relationship or the user's own one is sent as "self"
        relId = if (StringUtil2.isKpNull(relationshipId)) "self" else {
            if (userSession.selfProxy.relationshipId == relationshipId) "self" else relationshipId
        }
        // relId is assigned first because both of these calls read it.
        addRequestHeaders(kpEnvConfig)
        addRequestParams()
    }
}
