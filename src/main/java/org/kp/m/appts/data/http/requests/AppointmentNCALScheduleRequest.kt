/*
 * Builds the POST that books an NCAL appointment at the environment's schedule URL. The schedule
 * request is serialized to JSON as the body, JSON content and accept headers are set, and the
 * session's dp cookie is forwarded when there is one. The response is typed as
 * NCALAppointmentPostResponse through a Gson TypeToken, and the request carries the session
 * manager's empty token.
 */
package org.kp.m.appts.data.http.requests

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.appts.data.http.ncal.NCALSessionInfo
import org.kp.m.appts.model.appointments.ncal.NCALAppointmentPostResponse
import org.kp.m.appts.model.appointments.ncal.ScheduleAppointmentRequest
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.network.TypedRemoteRequest

class AppointmentNCALScheduleRequest(
    sessionManager: UserSessionManager,
    envConfig: EnvironmentUrls,
    sessionInfo: NCALSessionInfo,
    scheduleAppointment: ScheduleAppointmentRequest
) : TypedRemoteRequest<NCALAppointmentPostResponse>(
    BaseRequestConfig.REQUEST_TYPE.POST,
    envConfig.ncalAppointmentUrlSchedule,
    sessionManager.emptyToken,
    object : TypeToken<NCALAppointmentPostResponse>() {}.type
) {
    init {
        val jsonRequestStr = scheduleAppointment.convertToJSON()
        request.body = jsonRequestStr
        addHeader("Content-Type", "application/json")
        addHeader("Accept", "application/json")
        // The cookie header is only added when the cookie is non-null, so a session without one
        // still sends the request without that header.
        if (sessionInfo.identity.dpCookie != null) {
            addHeader("X-dpCookie", sessionInfo.identity.dpCookie)
        }
    }

    override val requiresDataValidation: Boolean = true
}
