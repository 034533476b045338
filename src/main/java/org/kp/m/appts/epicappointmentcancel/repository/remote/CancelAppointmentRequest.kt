/*
 * Builds a PUT request to the appointment-cancel endpoint, whose response is parsed by
 * CancelAppointmentConverter. The init block adds the headers first. It then decides whether the
 * appointment belongs to the signed-in user or to a member they act for, adds the member query
 * parameter and writes the JSON body. getMember compares the given relation id with the session's
 * own relationship id. Any other id yields "proxy", which also adds the X-relId header.
 */
package org.kp.m.appts.epicappointmentcancel.repository.remote

import com.google.gson.Gson
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.appts.epicappointmentcancel.repository.remote.converters.CancelAppointmentConverter
import org.kp.m.appts.epicappointmentcancel.repository.remote.requestmodel.CancelRequestBody
import org.kp.m.commons.SessionManager
import org.kp.m.commons.http.config.TimeoutRequestConfig
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.KpNetworkConfig2
import org.kp.m.network.addActiveActiveToken
import org.kp.m.network.addEnvHeader
import org.kp.mdk.log.KaiserDeviceLog

class CancelAppointmentRequest(
    kpEnvConfig: EnvironmentUrls,
    kpSessionManager: SessionManager,
    relationId: String,
    contactId: String,
    cancelReason: String?,
    kaiserDeviceLog: KaiserDeviceLog
) : TimeoutRequestConfig(
    BaseRequestConfig.REQUEST_TYPE.PUT,
    kpEnvConfig.epicAppointmentBffUrlCancel,
    CancelAppointmentConverter(kaiserDeviceLog)
) {
    companion object;


    init {
        addHeader("Content-Type", "application/json")
        addHeader("X-Correlationid", kpSessionManager.correlationID)
        addActiveActiveToken(KpNetworkConfig2.getInstance())
        addEnvHeader(kpEnvConfig)
        // For example, a session relationship id "R1" with relationId "R2" gives "proxy": the
        // X-relId header is set to R2 and the request carries member=proxy.
        val member = getMember(relationId, kpSessionManager)
        if (member != "self") {
            addHeader("X-relId", relationId)
        }
        addMemberParam(member)
        setBody((buildRequestBody(cancelReason, contactId)))
    }

    override val requiresDataValidation: Boolean = true

    private fun addMemberParam(member: String) {
        (if (member != "self") {
            addParam("member", "proxy")
        } else {
            addParam("member", "self")
        })
    }

    /**
     * For contact "C1" and reason "Sick", the body holds the fixed comment text, the reason "Sick"
     * and a list containing only "C1". With Gson's default settings, a null reason is left out of
     * the JSON.
     */
    private fun buildRequestBody(cancelReason: String?, contactId: String): String {
        val contactIds = ArrayList<String>()
        contactIds.add(contactId)
        val cancelRequestBody =
            CancelRequestBody("Cancelled from Mobile App", cancelReason, contactIds)
        val gson = Gson()
        return gson.toJson(cancelRequestBody)
    }

    fun getMember(
        relIdValue: String,
        kpSessionManager: SessionManager
    ): String {
        return if (kpSessionManager.getUserSession().selfProxy.relationshipId == relIdValue) "self" else "proxy"
    }

}
