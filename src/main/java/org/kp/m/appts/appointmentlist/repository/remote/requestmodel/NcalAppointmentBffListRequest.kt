/*
 * Sets up a GET request to the environment's NCal appointment-list BFF URL, using the session's
 * empty token. It passes a Gson TypeToken for a nullable NCalAppointmentListResponse as the
 * response type.
 */
package org.kp.m.appts.appointmentlist.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.appts.appointmentlist.repository.remote.responsemodel.NCalAppointmentListResponse
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader

internal class NcalAppointmentBffListRequest(kpSessionManager: SessionManager, kpEnvConfig: EnvironmentUrls) :
    TypedRemoteRequest<NCalAppointmentListResponse?>(BaseRequestConfig.REQUEST_TYPE.GET, kpEnvConfig.getNcalAppointmentListBffUrl(),
        kpSessionManager.getEmptyToken(), object : TypeToken<NCalAppointmentListResponse?>() {}.type, true) {

    // Runs after the superclass constructor has set up the request, and adds the session's
    // correlation ID and the environment header to it.
    init {
        addHeader("X-CorrelationID", kpSessionManager.getCorrelationID())
        addEnvHeader(kpEnvConfig)
    }
}
