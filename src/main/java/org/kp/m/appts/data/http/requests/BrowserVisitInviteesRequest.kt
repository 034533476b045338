/*
 * Builds the GET that fetches the guest list for a browser video visit. The appointment is
 * identified only through the X-AppointmentId header. The request passes null as the relationship
 * id to the base request, and BrowserVisitInviteeListConverter parses the reply.
 */
package org.kp.m.appts.data.http.requests

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.appts.data.http.converter.BrowserVisitInviteeListConverter
import org.kp.m.appts.epicappointmentlist.AppointmentInfo
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.environment.EnvironmentOption
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.domain.models.user.UserProfile2
import org.kp.mdk.log.KaiserDeviceLog

class BrowserVisitInviteesRequest(
    appointmentInfo: AppointmentInfo,
    kpEnvConfig: EnvironmentUrls,
    buildConfiguration: BuildConfiguration,
    environmentOption: EnvironmentOption?,
    currentUser: UserProfile2,
    kaiserDeviceLog: KaiserDeviceLog
) : AppointmentBaseRequest(
    BaseRequestConfig.REQUEST_TYPE.GET,
    kpEnvConfig.browserVisitInviteesListBff,
    BrowserVisitInviteeListConverter(
        kaiserDeviceLog
    ),
    null,
    kpEnvConfig,
    buildConfiguration,
    environmentOption,
    currentUser
) {
    /**
     * The URL is the environment's invitees list endpoint with nothing appended, so this header is
     * the only place the appointment id appears.
     */
    init {
        addHeader("X-AppointmentId", appointmentInfo.appointmentID)
    }
}
