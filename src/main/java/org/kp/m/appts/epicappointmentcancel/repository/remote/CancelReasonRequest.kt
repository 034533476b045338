/*
 * Builds a GET request for the cancellation reasons of one appointment contact, parsed by
 * CancelReasonConverter with the injected Gson. Unlike the cancel request, member here holds
 * either "self" or the relation id itself. When it is the relation id, that id is sent as the
 * X-relId header.
 */
package org.kp.m.appts.epicappointmentcancel.repository.remote

import com.google.gson.Gson
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.appts.epicappointmentcancel.repository.remote.converters.CancelReasonConverter
import org.kp.m.commons.SessionManager
import org.kp.m.commons.http.config.TimeoutRequestConfig
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.KpNetworkConfig2
import org.kp.m.network.addActiveActiveToken
import org.kp.m.network.addEnvHeader
import org.kp.mdk.log.KaiserDeviceLog

class CancelReasonRequest(
    kpEnvConfig: EnvironmentUrls,
    contactID: String,
    relIdValue: String,
    kpSessionManager: SessionManager,
    gson: Gson,
    kaiserDeviceLog: KaiserDeviceLog
) : TimeoutRequestConfig(
    BaseRequestConfig.REQUEST_TYPE.GET,
    kpEnvConfig.epicAppointmentBffUrlCancelReasons,
    CancelReasonConverter(gson, kaiserDeviceLog)
) {
    companion object;


    init {
        // The signed-in user's own relationship id is sent as "self"
        val member =
            if (kpSessionManager.getUserSession().selfProxy.relationshipId == relIdValue) "self" else relIdValue
        // Headers go first; the query parameters added next depend on the same member value.
        addHeaders(member, kpEnvConfig, kpSessionManager)
        addMemberParams(contactID, member)
    }

    override val requiresDataValidation: Boolean = true

    private fun addHeaders(
        member: String,
        kpEnvConfig: EnvironmentUrls,
        kpSessionManager: SessionManager
    ) {
        addHeader("Content-Type", "application/json")
        addHeader("X-Correlationid", kpSessionManager.correlationID)
        addActiveActiveToken(KpNetworkConfig2.getInstance())
        addEnvHeader(kpEnvConfig)
        if (member != "self") {
            addHeader("X-relId", member)
        }
    }

    /**
     * Any value other than "self" is sent as member=proxy, for example relIdValue "R2" when the
     * session id is "R1". apptContactId is added in both cases.
     */
    private fun addMemberParams(contactId: String, member: String) {
        (if (member != "self") {
            addParam("member", "proxy")
        } else {
            addParam("member", "self")
        })
        addParam("apptContactId", contactId)
    }
}
