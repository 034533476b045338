/*
 * Builds a member or group browser visit registration task. The constructor turns the appointment,
 * membership flag, endpoint url, appointment type and group flag into a
 * RegisterBrowserVisitRequest. It passes that request with the callback and log to IvvBaseBffTask.
 */
package org.kp.m.appts.data.http.videovisit

import android.content.Context
import org.json.JSONException
import org.kp.m.appts.data.http.IvvBaseBffTask
import org.kp.m.appts.data.http.requests.RegisterBrowserVisitRequest
import org.kp.m.appts.epicappointmentlist.AppointmentInfo
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.environment.EnvironmentOption
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.network.RequestCallback
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The url is chosen by the caller: VideoVisitRegistrar passes either the group visit URL or the
 * member registration URL. JSONException is declared because building the request may throw it.
 */
class RegisterBrowserVisitTask @Throws(JSONException::class) constructor(
        context: Context,
        appointmentInfo: AppointmentInfo,
        callback: RequestCallback,
        isMember: Boolean,
        kpEnvConfig: EnvironmentUrls,
        buildConfiguration: BuildConfiguration,
        envSettings: EnvironmentOption?,
        currentUser: UserProfile2,
        kaiserDeviceLog: KaiserDeviceLog,
        url: String,
        appointmentType: String,
        isGroupFlow: Boolean

) : IvvBaseBffTask(context,
    RegisterBrowserVisitRequest(appointmentInfo, isMember, kpEnvConfig, buildConfiguration, envSettings,
                                                     currentUser, kaiserDeviceLog, url, appointmentType, isGroupFlow),
    callback,
    kaiserDeviceLog
)
