/*
 * Packages a guest invitation for an appointment's browser visit as a task. The appointment and
 * EpicGuestInvite are combined with environment, build and user data into a
 * BrowserVisitInviteGuestRequest. IvvBaseBffTask receives that request together with the callback
 * and log.
 */
package org.kp.m.appts.data.http.videovisit

import android.content.Context
import org.kp.m.appts.data.http.IvvBaseBffTask
import org.kp.m.appts.data.http.requests.BrowserVisitInviteGuestRequest
import org.kp.m.appts.data.model.appointments.epic.EpicGuestInvite
import org.kp.m.appts.epicappointmentlist.AppointmentInfo
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.environment.EnvironmentOption
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.network.RequestCallback
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Unlike the two registration tasks in this package, this constructor declares no JSONException. A
 * null envSettings is passed straight through to the request.
 */
class GuestInviteVisitTask(
    context: Context,
    appointmentInfo: AppointmentInfo,
    callback: RequestCallback,
    guestInviteInfo: EpicGuestInvite,
    kpEnvConfig: EnvironmentUrls,
    buildConfiguration: BuildConfiguration,
    envSettings: EnvironmentOption?,
    currentUser: UserProfile2,
    kaiserDeviceLog: KaiserDeviceLog
) : IvvBaseBffTask(
    context,
    BrowserVisitInviteGuestRequest(appointmentInfo, guestInviteInfo, kpEnvConfig, buildConfiguration,
                                                        envSettings, currentUser, kaiserDeviceLog),
    callback,
    kaiserDeviceLog
)
