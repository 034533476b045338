/*
 * Builds the request for an appointment's arrival status, sent to the configured arrival-status
 * BFF URL with the session's empty token and parsed into ArrivalStatusBffResponse. The init block
 * adds tracing, user and contact headers. It then makes one self-or-proxy decision by matching the
 * appointment's relation id against the signed-in user's own relationship id, and that decision
 * drives both the X-relId header and the member param.
 */
package org.kp.m.appts.appointmentdetail.epic.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.m.appts.appointmentdetail.epic.EpicAppointmentDetailsQueryInfo
import org.kp.m.appts.appointmentdetail.epic.repository.remote.responsemodel.ArrivalStatusBffResponse
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.network.generateNewCorrelationID
import org.kp.kpnetworking.request.BaseRequestConfig.REQUEST_TYPE
import org.kp.m.core.usersession.usecase.UserSessionManager

/**
 * Requests the arrival status of an appointment. The "member" param tells whether the
 * appointment belongs to the user ("self") or to a proxy; for a proxy the relationship id
 * is sent in the X-relId header.
 */
class ArrivalStatusRequest(
    queryInfoModel: EpicAppointmentDetailsQueryInfo,
    requestType: REQUEST_TYPE,
    kpEnvConfig: EnvironmentUrls,
    sessionManager: UserSessionManager
) : TypedRemoteRequest<ArrivalStatusBffResponse>(
    requestType,
    kpEnvConfig.arrivalStatusBffUrl,
    sessionManager.emptyToken,
    object : TypeToken<ArrivalStatusBffResponse>() {}.type
) {
    companion object {}

    init {
        // Each request instance gets a fresh correlation id rather than one taken from the
        // session.
        addHeader("X-Correlationid", generateNewCorrelationID())
        addHeader("X-guid", sessionManager.userGUID)
        addHeader(
            "X-apptContactId",
            queryInfoModel.csnContactId
        )
        addHeader(
            "X-apptContactIdType",
            "CSN"
        )
        addEnvHeader(kpEnvConfig)
        // A null relationId is turned into "" so the comparison takes a non-null String, while the
        // X-relId header below is given the raw value.
        val memberRelation = getMemberRelation(queryInfoModel.relationId ?: "", sessionManager)
        if (memberRelation != "self") {
            addHeader("X-relId", queryInfoModel.relationId)
        }
        addMemberParam(memberRelation)
        // The body is empty, so all input travels in headers and the member query param.
        setBody("")
    }

    // Any value other than exactly "self" is sent as "proxy".
    fun addMemberParam(memberRelation: String) {
        if (memberRelation != "self")
            addParam("member", "proxy")
        else
            addParam("member", "self")
    }

    // Returns "self" only on an exact, case-sensitive match with the session's selfProxy
    // relationshipId.
    fun getMemberRelation(
        relationId: String,
        sessionManager: UserSessionManager
    ): String {
        return if (sessionManager.userSession.selfProxy.relationshipId == relationId) {
            "self"
        } else {
            "proxy"
        }
    }
}
