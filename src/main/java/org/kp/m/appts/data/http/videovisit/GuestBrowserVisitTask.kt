/*
 * Wraps a guest's browser video visit registration as a task: the constructor builds a
 * RegisterBrowserVisitForGuestRequest from the guest URL, environment and build settings, current
 * user and log. It hands that request, with the callback, to IvvBaseBffTask.
 */
package org.kp.m.appts.data.http.videovisit

import android.content.Context
import org.json.JSONException
import org.kp.m.appts.data.http.IvvBaseBffTask
import org.kp.m.appts.data.http.requests.RegisterBrowserVisitForGuestRequest
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.environment.EnvironmentOption
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.network.RequestCallback
import org.kp.mdk.log.KaiserDeviceLog
import java.net.URL

/**
 * Building the request may throw JSONException, which is declared for callers. The callback is
 * kept as a property as well as passed to the base class.
 */
class GuestBrowserVisitTask @Throws(JSONException::class) constructor(
        context: Context,
        guestUrl: URL,
        private val callback: RequestCallback,
        kpEnvConfig: EnvironmentUrls,
        buildConfiguration: BuildConfiguration,
        envSettings: EnvironmentOption?,
        currentUser: UserProfile2,
        kaiserDeviceLog: KaiserDeviceLog

) : IvvBaseBffTask(context,
    RegisterBrowserVisitForGuestRequest(guestUrl, kpEnvConfig, buildConfiguration, envSettings, currentUser, kaiserDeviceLog),
    callback,
    kaiserDeviceLog
)
