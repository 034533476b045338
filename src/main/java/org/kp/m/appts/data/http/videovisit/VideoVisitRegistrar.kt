/*
 * Picks and starts the right registration for a video visit. registerVisit checks guestUrl: if it
 * is set, a GuestBrowserVisitTask runs; otherwise a RegisterBrowserVisitTask runs with an endpoint
 * chosen from the appointment type and group flag. Each path reads the current user from the
 * session manager at call time, stores the new task in a lateinit field and calls execute.
 */
package org.kp.m.appts.data.http.videovisit

import android.content.Context
import org.json.JSONException
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.appts.epicappointmentlist.AppointmentInfo
import org.kp.m.commons.KpSessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.environment.EnvironmentOption
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.RequestCallback
import org.kp.mdk.log.KaiserDeviceLog
import java.net.URL

class VideoVisitRegistrar(
    private val context: Context, private val callback: RequestCallback,
    private val appointmentInfo: AppointmentInfo, private val guestUrl: URL?,
    private val isMember: Boolean,
    private val kpEnvConfig: EnvironmentUrls,
    private val buildConfiguration: BuildConfiguration,
    private val envSettings: EnvironmentOption?,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val isGroupFlow: Boolean
) {

    /**
     * Reading this field before a non-guest registerVisit call throws
     * UninitializedPropertyAccessException. Each call replaces the previous task.
     */
    lateinit var registerBrowserVisitTask: RegisterBrowserVisitTask
    /**
     * guestUrl is immutable, so for a given registrar only one of these two fields is ever
     * initialised.
     */
    lateinit var registerBrowserVisitForGuestTask: GuestBrowserVisitTask

    @Throws(JSONException::class)
    private fun executeGuestRegistration() {
        // The user is read when registerVisit runs, not when the registrar is built.
        val user = KpSessionManager.getInstance().user
        // The !! is safe to reach only because registerVisit calls this after checking guestUrl
        // for null.
        registerBrowserVisitForGuestTask = GuestBrowserVisitTask(
            context, guestUrl!!, callback, kpEnvConfig, buildConfiguration, envSettings, user, kaiserDeviceLog
        )
        registerBrowserVisitForGuestTask.execute()
    }

    @Throws(JSONException::class)
    private fun executeRegistration(appointmentType: String) {
        // Group sessions and the group flow register through the group visit endpoint
        val registerUrl =
            if (appointmentType == AppointmentType.GROUP_SESSION.name || isGroupFlow) {
                // For example, "GROUP_SESSION" with isGroupFlow false, or any type with
                // isGroupFlow true, lands here.
                kpEnvConfig.zoomUrlGroupVisitUrl
            } else {
                // The comparison is an exact, case-sensitive match against the enum name, so any
                // other string uses the member endpoint.
                kpEnvConfig.registerBrowserVisitForMemberBff
            }
        val user = KpSessionManager.getInstance().user
        registerBrowserVisitTask = RegisterBrowserVisitTask(
            context, appointmentInfo, callback, isMember, kpEnvConfig, buildConfiguration, envSettings,
            user, kaiserDeviceLog, registerUrl, appointmentType, isGroupFlow
        )
        registerBrowserVisitTask.execute()
    }

    /**
     * The appointmentType is used only on the non-guest path.
     */
    @Throws(JSONException::class)
    fun registerVisit(
        appointmentType: String
    ) {
        if (guestUrl != null)
            executeGuestRegistration()
        else
            executeRegistration(appointmentType)
    }
}
