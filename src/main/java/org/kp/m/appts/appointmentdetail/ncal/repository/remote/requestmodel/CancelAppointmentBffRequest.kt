/*
 * Builds a PUT request to the cancel URL from the environment config, and Gson parses its response
 * into CancelAppointmentBffResponse. The init block adds correlation and environment headers. It
 * then decides whether the request is for the signed-in member or for a proxy by comparing
 * relationship IDs, and finally sets the prepared body.
 */
package org.kp.m.appts.appointmentdetail.ncal.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.m.appts.appointmentdetail.ncal.repository.remote.responsemodel.CancelAppointmentBffResponse
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.kpnetworking.request.BaseRequestConfig

class CancelAppointmentBffRequest(kpSessionManager: SessionManager, kpEnvConfig: EnvironmentUrls, cancelBody: String, relationId: String) :
    TypedRemoteRequest<CancelAppointmentBffResponse>(BaseRequestConfig.REQUEST_TYPE.PUT, kpEnvConfig.ncalAppointmentBffCancelUrl, kpSessionManager.emptyToken, object : TypeToken<CancelAppointmentBffResponse>() {}.type) {
    init {
        addHeader("X-CorrelationID", kpSessionManager.getCorrelationID())
        addEnvHeader(kpEnvConfig)
        // This result must be computed first, because both the relId header and the member param
        // depend on it.
        val member = getMember(relationId, kpSessionManager)

        // The relId header is sent only for proxy requests and is left out for the self
        // relationship.
        if (member != "self") {
            addHeader("X-relId", relationId)
        }
        addMemberParam(member)
        setBody(cancelBody)
    }

    // Any value other than "self" is sent as "proxy", so the param is always one of those two
    // values.
    fun addMemberParam(member: String) {
        if (member != "self")
            addParam("member", "proxy")
        else
            addParam("member", "self")
    }

    // Returns "self" only when relationId equals the session's self-proxy relationship ID, so any
    // other ID yields "proxy".
    fun getMember(relationId: String, kpSessionManager: SessionManager): String =
        if (kpSessionManager.getUserSession().getSelfProxy().relationshipId == relationId) {
            "self"
        } else {
            "proxy"
        }

    companion object
}
