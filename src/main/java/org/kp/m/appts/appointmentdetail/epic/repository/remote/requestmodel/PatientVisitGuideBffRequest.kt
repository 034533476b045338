/*
 * Builds a GET for a patient visit guide from the configured BFF URL, parsed into
 * PatientVisitGuideBffResponse, whose pdfData holds the guide bytes. The init block adds the
 * session's correlation id and the environment header. It then classifies relationId as self or
 * proxy through getMember. A proxy also gets an X-relId header, and both cases get a member query
 * param.
 */
package org.kp.m.appts.appointmentdetail.epic.repository.remote.requestmodel

import androidx.annotation.VisibleForTesting
import com.google.gson.reflect.TypeToken
import org.kp.m.appts.appointmentdetail.epic.repository.remote.responsemodel.PatientVisitGuideBffResponse
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.commons.SessionManager
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.kpnetworking.request.BaseRequestConfig.REQUEST_TYPE

class PatientVisitGuideBffRequest(
    kpEnvConfig: EnvironmentUrls,
    kpSessionManager: SessionManager,
    relationId: String
) : TypedRemoteRequest<PatientVisitGuideBffResponse>(
    type = REQUEST_TYPE.GET,
    url = kpEnvConfig.patientVisitGuideBffUrl,
    obssoCookie = kpSessionManager.getEmptyToken(),
    responseType = object : TypeToken<PatientVisitGuideBffResponse>() {}.type
) {
    companion object {}

    init {
        // The correlation id comes from the session manager instead of being generated per
        // request.
        addHeader("X-Correlationid", kpSessionManager.getCorrelationID())
        addEnvHeader(kpEnvConfig)
        // getMember runs during construction, so the session must already hold a user session with
        // its selfProxy.
        val memberRelation = getMember(relationId, kpSessionManager)
        if (memberRelation != "self")
            addHeader("X-relId", relationId)
        addMemberParam(memberRelation)
    }

    // This is an expression body that returns whatever addParam returns, and any value but "self"
    // maps to "proxy".
    fun addMemberParam(memberRelation: String) =
        if (memberRelation != "self")
            addParam("member", "proxy")
        else
            addParam("member", "self")

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getMember(
        proxyId: String,
        kpSessionManager: SessionManager
    ): String {
        return if (kpSessionManager.getUserSession().selfProxy.relationshipId == proxyId) {
            "self"
        } else {
            "proxy"
        }
    }
}
