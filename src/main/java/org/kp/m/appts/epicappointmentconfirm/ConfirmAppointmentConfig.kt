/*
 * Builds the PUT request that confirms an appointment, and ConfirmAppointmentBffConverter parses
 * its reply. The init block compares the given relationship id with the signed-in user's own
 * relationship id from the session. On a match the request goes out as "self"; otherwise it goes
 * out as a proxy for that relationship id. That one choice decides both the relationship header
 * and the member query parameter, and the body is always set empty.
 */
package org.kp.m.appts.epicappointmentconfirm

import org.kp.m.commons.SessionManager
import org.kp.m.commons.http.config.TimeoutRequestConfig
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.addActiveActiveToken
import org.kp.m.network.addEnvHeader
import org.kp.m.network.KpNetworkConfig2
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.log.KaiserDeviceLog

class ConfirmAppointmentConfig(
    kpEnvConfig: EnvironmentUrls,
    contactID: String,
    relIdValue: String,
    kpSessionManager: SessionManager,
    kaiserDeviceLog: KaiserDeviceLog
) : TimeoutRequestConfig(
    BaseRequestConfig.REQUEST_TYPE.PUT,
    kpEnvConfig.epicAppointmentBffUrlConfirm,
    ConfirmAppointmentBffConverter(kaiserDeviceLog)
) {
    companion object {
        private const val SELF_PARAM = "self"
        private const val EMPTY = ""
        private const val HEADER_CONTENT_TYPE = "Content-Type"
        private const val HEADER_CONTENT_TYPE_VALUE = "application/json"
        private const val HEADER_CORRELATION_ID = "X-Correlationid"
        private const val HEADER_RELATIONSHIP_ID = "X-relId"
        private const val PARAM_MEMBER_KEY = "member"
        private const val PARAM_MEMBER_VALUE_PROXY = "proxy"
        private const val PARAM_MEMBER_VALUE_SELF = "self"
        private const val PARAM_CONTACT_ID_KEY = "apptContactId"
    }

    init {
        val selfProxyRelationshipId = kpSessionManager.userSession.selfProxy.relationshipId
        // Example: if the session's own id is "A" and relIdValue is "A", relId becomes "self";
        // with relIdValue "B" it stays "B" and is treated as a proxy.
        val relId = if (selfProxyRelationshipId == relIdValue) SELF_PARAM else relIdValue
        // Headers and params are added here in the init block, so they are set on every instance
        // before it is used.
        addHeaders(relId, kpEnvConfig, kpSessionManager)
        addMemberAndContactParams(contactID, relId)
        setBody(EMPTY)
    }

    override val requiresDataValidation = true

    private fun addHeaders(relId: String, kpEnvConfig: EnvironmentUrls, sessionManager: SessionManager) {
        addHeader(HEADER_CONTENT_TYPE, HEADER_CONTENT_TYPE_VALUE)
        addHeader(HEADER_CORRELATION_ID, sessionManager.correlationID)
        addActiveActiveToken(KpNetworkConfig2.getInstance())
        addEnvHeader(kpEnvConfig)
        // X-relId is sent only for proxy requests, carrying the other member's relationship id;
        // self requests omit it.
        if (relId != SELF_PARAM) addHeader(HEADER_RELATIONSHIP_ID, relId)
    }

    private fun addMemberAndContactParams(contactId: String, relId: String) {
        if (relId != SELF_PARAM) {
            addParam(PARAM_MEMBER_KEY, PARAM_MEMBER_VALUE_PROXY)
        } else {
            addParam(PARAM_MEMBER_KEY, PARAM_MEMBER_VALUE_SELF)
        }
        // The contact id parameter is added for both self and proxy requests.
        addParam(PARAM_CONTACT_ID_KEY, contactId)
    }
}
