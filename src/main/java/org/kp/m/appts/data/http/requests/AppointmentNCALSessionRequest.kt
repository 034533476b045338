/*
 * Builds the DELETE that ends an NCAL appointment session, sending the MRN, the appointment flow
 * and any stored session identity values as headers. It then wipes that identity. The identity
 * object belongs to the shared NCALSessionInfo, so requests built from the same session info
 * afterwards carry no cookie or context.
 */
package org.kp.m.appts.data.http.requests

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.appts.data.http.ncal.NCALSessionInfo
import org.kp.m.appts.model.appointments.ncal.EndSessionRequest
import org.kp.m.appts.model.appointments.ncal.NCALEndAppointmentSessionDataResponse
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.allowGzipEncoding

class AppointmentNCALSessionRequest(
    sessionManager: UserSessionManager,
    envConfig: EnvironmentUrls,
    endAppointmentSession: EndSessionRequest,
    sessionInfo: NCALSessionInfo
) : TypedRemoteRequest<NCALEndAppointmentSessionDataResponse?>(
    BaseRequestConfig.REQUEST_TYPE.DELETE,
    envConfig.ncalAppointmentUrl,
    sessionManager.emptyToken,
    object : TypeToken<NCALEndAppointmentSessionDataResponse?>() {}.type
) {
    init {
        allowGzipEncoding()
        addHeader("X-mrn", endAppointmentSession.mrn)
        addHeader("X-appointmentFlow", endAppointmentSession.appointmentFlow.toString())
        val identity = sessionInfo.identity
        // Each identity header is added only when its value is non-null. contextId is sent under
        // two header names.
        if (identity.encodedContext != null) {
            addHeader("X-apptContext", identity.encodedContext)
        }
        if (identity.dpCookie != null) {
            addHeader("X-dpCookie", identity.dpCookie)
        }
        if (identity.contextId != null) {
            addHeader("X-ctxId", identity.contextId)
            addHeader("X-contextId", identity.contextId)
        }
        // This call must stay after the header calls above, because it nulls the same fields they
        // read. If it ran earlier, no identity headers would be sent.
        clearSessionIdentity(identity)
    }

    override val requiresDataValidation: Boolean = true

    // Also clears integrationId and mrn, which this request never sends.
    fun clearSessionIdentity(identity: NCALSessionInfo.SessionIdentity) {
        identity.dpCookie = null
        identity.encodedContext = null
        identity.integrationId = null
        identity.contextId = null
        identity.mrn = null
    }
}
